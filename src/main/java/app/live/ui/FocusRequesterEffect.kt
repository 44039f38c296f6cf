package app.live.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Pointer-input block that installs [ClearFocusAction] (SubmitAction's selector 0) as the tap callback.
 */
class FocusRequesterEffect(
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
) : suspend (PointerInputScope) -> Unit {
    /**
     * Builds a new tap callback each time, capturing the current focus manager and keyboard
     * controller.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        val onTap = ClearFocusAction(focusManager, keyboardController)
        // Suspends until detectTapGestures completes.
        scope.detectTapGestures(onTap = onTap as (Offset) -> Unit)
    }
}
