package app.earnings.ui;

/**
 * Forwards the captured label, amount and both flags to MoneyLine, setting bit 0 of changed and
 * passing defaults unchanged.
 */
public final class StatLambda implements F8.e_2 {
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
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        EarningsScreensKt.MoneyLine(this.label, this.amount, this.emphasized, this.large, composer, A0.d_2.e0(this.changed | 1), this.defaults);
        return r8.B_2.a;
    }
}
