/*
 * A composable body with two forms chosen by variant, both gated on the same skip check. Variant 0
 * emits a text that reads "Ranks" when active and "Levels" otherwise. Any other variant shows a
 * circular progress indicator while active and a Send icon otherwise, each inside its own replace
 * group. active is captured at construction, so a change in it takes a new instance.
 */
package app.earnings.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import app.compat.ComposeBridge;
import kotlin.jvm.functions.Function2;

public final class RanksLambda implements Function2 {
    public final int variant;
    public final boolean active;

    public RanksLambda(int i, boolean z) {
        this.variant = i;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.active;
        int i = this.variant;
        Composer composer = (Composer) obj;
        // changed is the change mask passed in for this call. Only its low two bits are consulted,
        // by the skip checks below.
        int changed = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Emission is skipped only when the low two bits of changed equal 2 and
                // composer.getSkipping() is true. For example, 6 (binary 110) can skip but 7
                // (binary 111) cannot.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridge.text(z ? "Ranks" : "Levels", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                // The same skip condition as variant 0. When it skips, no replace group is opened,
                // so the start/end group pairing below only runs when content is emitted.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (z) {
                        // Both branches open with composer.startReplaceGroup under distinct keys
                        // and share the single composer.endReplaceGroup() after them. Keep that
                        // pairing when editing either branch.
                        composer.startReplaceGroup(-821126650);
                        Modifier modifier = ComposeBridge.size(Modifier.Companion, 16);
                        ComposeBridge.circularProgressIndicator(modifier, ColorKt.Color(0xFFFFFFFFL), 2, 0L, 0, composer, 438, 24);
                    } else {
                        composer.startReplaceGroup(-820870249);
                        ComposeBridge.icon(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), "Send", null, ColorKt.Color(0xFFFFFFFFL), composer, 3120, 4);
                    }
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
