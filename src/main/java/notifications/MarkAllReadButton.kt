/*
 * Shows the text "Mark all read" in the theme's accent colour inside a row. When the masked change
 * bits equal 16 and the composer is skipping, the earlier output is kept.
 */
package notifications

import androidx.compose.foundation.layout.RowScope
import app.compat.ComposeCalls
import androidx.compose.runtime.Composer
import app.theme.ThemeColors

object MarkAllReadButton : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeCalls.text(
                "Mark all read", null, ThemeColors.accent.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 390, 0, 131066
            )
        }
    }
}
