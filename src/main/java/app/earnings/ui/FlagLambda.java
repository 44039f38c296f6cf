package app.earnings.ui;

/**
 * Forwards the enabled and loading flags and the click handler to RequestButton, with bit 0 of
 * changed set.
 */
public final class FlagLambda implements F8.e_2 {
    public final boolean enabled;
    public final boolean loading;
    public final F8.a_2 onClick;
    public final int changed;

    public FlagLambda(boolean z, boolean z2, F8.a_2 onClick, int i) {
        this.enabled = z;
        this.loading = z2;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        EarningsScreensKt.RequestButton(this.enabled, this.loading, this.onClick, composer, A0.d_2.e0(this.changed | 1));
        return r8.B_2.a;
    }
}
