/*
 * Stores an alpha value and a changed mask. When invoked with a composer, it calls
 * AuthComponents.BrandHeader with them, after ORing bit 0 into the mask and passing it through
 * d_2.e0.
 */
package app.auth;

import A0.d_2;
import A0.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamAction implements Function2 {
    public final float $alpha;
    public final int $$changed;

    public FloatParamAction(int i, float f) {
        this.$alpha = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        int iE0 = d_2.e0(this.$$changed | 1);
        AuthComponents.BrandHeader(this.$alpha, composer, iE0);
        return Unit.INSTANCE;
    }
}
