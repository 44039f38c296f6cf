package app.profile.edit

import androidx.compose.runtime.MutableState

/** The profile top bar's "more": shows the options sheet that [sheetShown] holds. */
class StateAction(private val sheetShown: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sheetShown.value = true
    }
}
