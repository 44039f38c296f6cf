/*
 * Acts as one setter callback for a single MutableState, choosing by caseIndex how to cast and
 * filter the incoming value before storing it. A value of the wrong type for the case fails with
 * ClassCastException. Some cases reject input, leaving the previous state in place.
 */
package app.live.ui

import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.auth.AuthComponents
import app.auth.GENDER_OPTIONS

class StateSetterLambda(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Any {

    /**
     * Every case except 1 returns Unit. Case 1 returns an effect result that clears the state when disposed.
     */
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            // Stores only the height of a measured IntSize.
            0  -> { state.value = (value as IntSize).height }
            1 -> return object : DisposableEffectResult { override fun dispose() { state.value = null } }
            2  -> { state.value = value as String }
            3  -> { state.value = value as String }
            4  -> { state.value = value as String }
            5  -> { state.value = value as String }
            6  -> { state.value = value as String }
            // Keeps digits only: "a1b2" becomes "12".
            7  -> { state.value = (value as String).filter { it.isDigit() } }
            8  -> { state.value = value as String }
            9  -> { state.value = value as String }
            10  -> { state.value = value as String }
            11  -> { state.value = value as String }
            // Upper-cased, trimmed, then cut to 16 characters: " ab " becomes "AB".
            12  -> { state.value = (value as String).uppercase().trim().take(16) }
            13  -> { state.value = value as String }
            // Strings longer than 30 characters are dropped, not truncated.
            14  -> { if ((value as String).length <= 30) state.value = value }
            15  -> { state.value = (value as String).apply {
                val heroGradient = AuthComponents.heroGradient;
            } }
            16  -> { state.value = value as String }
            // Digits only, at most six: "12-34-567" becomes "123456".
            17  -> { state.value = value as String }
            18  -> { state.value = value as String }
            19  -> { state.value = (value as String).trim() }
            20  -> { state.value = (value as String).filter { it.isDigit() }.take(6) }
            21  -> { state.value = value as String }
            // Stores a Boolean: true only when the Int is 0.
            22  -> { state.value = (value as Int) == 0 }
            23  -> { state.value = value as String }
            // Accepts at most five characters; longer input is ignored.
            24  -> { if ((value as String).length <= 5) state.value = value }
            // Digits only, capped at 14.
            25  -> { state.value = (value as String).filter { it.isDigit() }.take(14) }
            26  -> { state.value = (value as String).trim() }
            // A null Uri leaves the state unchanged.
            27  -> { (value as Uri?)?.let { state.value = it } }
            28  -> { state.value = ((value as Int) == 0).apply {
                val genderOptions = GENDER_OPTIONS;
            } }
            else -> {
                state.value = (value as String).apply {
                    val genderOptions = GENDER_OPTIONS;
                }
            }
        }
        return Unit
    }
}
