/*
 * A restart lambda that calls EarningsScreensKt.RequestButton again with the captured enabled,
 * loading and onClick values when its scope recomposes.
 */
package app.earnings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final int changed;

    public FlagLambda(boolean z, boolean z2, Function0 onClick, int i) {
        this.enabled = z;
        this.loading = z2;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed has its lowest bit set by OR-ing with 1 before updateChangedFlags, on every
        // restart.
        EarningsScreensKt.RequestButton(this.enabled, this.loading, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
