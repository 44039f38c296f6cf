/*
 * Holds the arguments of one ScoreMeter call: a float progress, two longs named min and max, a
 * modifier and the call's flags. When invoked with a Composer, it calls
 * ComposableFunction2EvriToComponents.ScoreMeter with them again, passing the value from
 * RecomposeScopeImplKt.updateChangedFlags(changed | 1) and defaultFlags as given.
 */
package app.evrito;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FloatComposable implements Function2 {
    public final float progress;
    public final long min;
    public final long max;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public FloatComposable(float progress, long min, long max, Modifier modifier, int changed, int defaultFlags) {
        this.progress = progress;
        this.min = min;
        this.max = max;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, changed 4 becomes 5 after the | 1, and 5 is what updateChangedFlags
        // receives.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableFunction2EvriToComponents.ScoreMeter(
                this.progress, this.min, this.max,
                this.modifier, composer, c,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
