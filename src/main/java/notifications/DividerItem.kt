package notifications

import androidx.compose.foundation.layout.d_2
import app.live.ui.LoadingIndicator
import lazylist.LazyItemScope
import runtime.Composer
import shape.ContentColorHolder
import app.util.ModifierCompanion

object DividerItem : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips only when bit 7 of changed is set, bit 0 is clear and the composer is skipping.
        // Otherwise the indicator is emitted again.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LoadingIndicator(
                d_2.h(d_2.f(ModifierCompanion, 1.0f), 66),
                ContentColorHolder.create(16),
                composer,
                6,
                0
            )
        }
    }
}
