/*
 * Supplies row-scope content that emits a single Text call with the stored string, unless the
 * composer allows skipping.
 */
package app.agency

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compat.ComposeCalls.text as Text

internal class ButtonLabelRenderer(
    private val text: String,
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // A result of 16 under mask 0x11, while skipping is allowed, keeps the earlier output
        // through skipToGroupEnd instead of calling Text again.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
        }
    }
}
