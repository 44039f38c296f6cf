/*
 * Wraps a callback so each result first resets a Compose boolean state.
 */
package app.cylara

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Reset and invoke callback.
 */
class ResetAndInvokeCallback(
    private val variant: Int,
    private val callback: (Any?) -> Unit,
    private val state: MutableState<Boolean?>
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // 0 sets null and casts to Int; others set false and cast to Uri, throwing on a mismatched
        // type.
        when (variant) {
            0 -> {
                state.value = null
                callback.invoke(result as Int)
            }
            else -> {
                state.value = false
                callback.invoke(result as Uri)
            }
        }
    }
}
