/*
 * Captures the arguments of one EffectsSection call: two longs, two ints, three callbacks and an
 * enabled flag. On invoke it passes them back to
 * ComposableFunction2EvriToComponents.EffectsSection in the same order, together with the composer
 * and the value from A0.d_2.e0(changed | 1).
 */
package app.evrito;

import A0.Composer;
import F8.Function0;
import F8.Function2;
import r8.Unit;

public final class ScoreComposableWrapper implements Function2 {
    public final long value;
    public final long target;
    public final int count;
    public final int size;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final boolean enabled;
    public final int changed;

    public ScoreComposableWrapper(long value, long target, int count, int size, Function0 onAction1, Function0 onAction2, Function0 onAction3, boolean enabled, int changed) {
        this.value = value;
        this.target = target;
        this.count = count;
        this.size = size;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int c = A0.d_2.e0(this.changed | 1);
        // Unlike the wrappers that take a modifier, this call passes no defaultFlags. Its argument
        // order has to stay in step with the constructor's.
        ComposableFunction2EvriToComponents.EffectsSection(
                this.value, this.target, this.count, this.size,
                this.onAction1, this.onAction2, this.onAction3,
                this.enabled, composer, c);
        return Unit.INSTANCE;
    }
}
