/*
 * Wraps a one-argument callback as a no-argument action, and kind decides what is sent. It sends
 * trimmed text, or raw text and then clears it, or a fixed route after nulling the state, or the
 * stored Uri.
 */
package app.agency

import android.net.Uri
import androidx.compose.runtime.MutableState

/** Passes the form's current value, or a navigation route, to [callback]. */
class FormActionHandler(
    val callback: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                callback((state.value as String).trim())
            }

            1 -> {
                callback((state.value as String).trim())
            }

            2 -> {
                // The untrimmed value is sent first, and only then is the field reset to an empty
                // string.
                callback(state.value as String)
                state.value = ""
            }

            3 -> {
                state.value = null
                callback("host_apply")
            }

            4 -> {
                state.value = null
                callback("transactions")
            }

            5 -> {
                state.value = null
                callback("host_withdraw")
            }

            else -> {
                callback((state.value as Uri?)!!)
            }
        }
    }
}
