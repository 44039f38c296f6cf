package app.live.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Tap callback that clears the focus and hides the keyboard when there is one: SubmitAction's
 * selector 0, which the shell's tap handler needs while SubmitAction's other selectors wait on
 * the screens they belong to.
 */
class ClearFocusAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
