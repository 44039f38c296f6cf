package widgets

import androidx.compose.runtime.MutableState

/**
 * Click that flips the boolean in [state], e.g. opening the sign-out confirmation. [kind] is the
 * variant the caller asks for (10, the sign-out row).
 */
class StateToggle(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
