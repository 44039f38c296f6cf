/*
 * A focus-event node that caches the last FocusState and calls onStateChanged only when a new
 * state differs; the first event always fires because the cache starts null.
 */
package app.focus.actions

import androidx.compose.ui.Modifier.Node as BaseNode
import androidx.compose.ui.focus.FocusEventModifierNode as FocusEventNode
import androidx.compose.ui.focus.FocusState

class FocusStateHolder : BaseNode(), FocusEventNode {
    var focusState: FocusState? = null
    lateinit var onStateChanged: (FocusState) -> Unit
    override fun onFocusEvent(state: FocusState) {
        if (focusState != state) {
            focusState = state
            onStateChanged(state)
        }
    }
}
