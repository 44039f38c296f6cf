/*
 * Supplies the composable body of two fixed text buttons: invoke receives the Compose composer and
 * change flags, skips when nothing changed and skipping is allowed, and otherwise emits a Text
 * whose label is chosen by kind.
 */
package app.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compat.ComposeCalls.text as Text

/** Text content of the "Apply now" and "Cancel" text buttons, shared as singletons. */
class ButtonLabelContent(
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed and skipping is allowed: reuse the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Kind 0 gives the first label, and any other kind falls through to "Cancel".
            when (kind) {
                0 -> Text(
                    "Apply now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
                else -> Text(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
            }
        }
        return Unit
    }

    public companion object {
        @JvmField public val apply: ButtonLabelContent = ButtonLabelContent(kind = 0)
        @JvmField public val cancel: ButtonLabelContent = ButtonLabelContent(kind = 1)
    }
}
