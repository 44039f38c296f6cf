/*
 * A restart lambda that calls EarningsScreensKt.MoneyLine again with the captured label, amount,
 * emphasized and large flags when its scope recomposes.
 */
package app.earnings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatLambda implements Function2 {
    public final String label;
    public final double amount;
    public final boolean emphasized;
    public final boolean large;
    public final int changed;
    public final int defaults;

    public StatLambda(String str, double d, boolean z, boolean z2, int i, int i2) {
        this.label = str;
        this.amount = d;
        this.emphasized = z;
        this.large = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed is OR-ed with 1 before updateChangedFlags. defaults is passed as captured, so
        // the same parameters stay defaulted on every restart.
        EarningsScreensKt.MoneyLine(this.label, this.amount, this.emphasized, this.large, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
