/*
 * Draws one placeholder row for a lazy list: a loading indicator filling the width, 66 dp tall,
 * with 16 percent rounded corners. Scope and index do not change what is drawn.
 */
package notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator
import app.compat.ComposeCalls.loadingIndicator as LoadingIndicator
import androidx.compose.foundation.shape.RoundedCornerShape

object DividerItem : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the masked change bits equal 128 and the composer is skipping, the previous output
        // is kept and nothing is emitted.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LoadingIndicator(
                Modifier.fillMaxWidth(1.0f).height(66.dp),
                RoundedCornerShape(16),
                composer,
                6,
                0
            )
        }
    }
}
