package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Modifier factory that remembers a [FocusRequesterEffect] and attaches it as pointer input.
 */
object FocusModifierFactory : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(q: Modifier, v: Composer, i: Int): Modifier {
        v.startReplaceGroup(572319231)
        val focusManager = v.consume(LocalFocusManager) as FocusManager
        val keyboardController = v.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
        v.startReplaceGroup(-1378347581)
        // The block is rebuilt when either dependency changes or nothing is remembered yet;
        // otherwise the same instance is reused.
        val changed = v.changedInstance(focusManager) or v.changed(keyboardController)
        var remembered = v.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            remembered = FocusRequesterEffect(focusManager, keyboardController)
            v.updateRememberedValue(remembered)
        }
        val pointerBlock = remembered as suspend (PointerInputScope) -> Unit
        // Each startReplaceGroup call above is closed by one endReplaceGroup, in reverse order.
        v.endReplaceGroup()
        val result = q.pointerInput(Unit, pointerBlock)
        v.endReplaceGroup()
        return result
    }

    /** This factory as the modifier factory `composed` takes (its compiled form is this Function3). */
    @Suppress("UNCHECKED_CAST")
    val instance: @Composable Modifier.() -> Modifier
        get() = this as @Composable Modifier.() -> Modifier
}
