/*
 * Re-invokes one of two composables with the same stored amount, total and enabled values: kind 0
 * draws ComposableFunction2EvriToComponents.RankBadge and any other kind draws
 * WalletScreenKt.balanceCard. Both get the composer and the value from A0.d_2.e0(changed | 1),
 * which is computed inside each branch.
 */
package app.evrito;

import A0.Composer;
import F8.Function2;
import r8.Unit;
import wallet.WalletScreenKt;

public final class ToggleComposable implements Function2 {
    public final int kind;
    public final long amount;
    public final long total;
    public final boolean enabled;
    public final int changed;

    public ToggleComposable(long amount, long total, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.total = total;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kindVal = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kindVal) {
            case 0: {
                int c = A0.d_2.e0(this.changed | 1);
                ComposableFunction2EvriToComponents.RankBadge(
                        this.amount, this.total, this.enabled, composer, c);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, for example kind 1 or -1.
            default: {
                int c2 = A0.d_2.e0(this.changed | 1);
                WalletScreenKt.balanceCard(this.amount, this.total, this.enabled, composer, c2);
                return Unit.INSTANCE;
            }
        }
    }
}
