/*
 * Re-invokes one of two composables with stored arguments when called with a Composer. Kind 0
 * draws ComposableFunction2EvriToComponents.SupportButton and any other kind draws
 * ComposeUtils.CoinBalanceCard. Both take the flag value from A0.d_2.e0(changed | 1), the coin
 * count, the composer and the click callback, in that order.
 */
package app.evrito;

import A0.Composer;
import F8.Function0;
import F8.Function2;
import app.ui.screens.ComposeUtils;
import r8.Unit;

public final class ActionComposable implements Function2 {
    public final int kind;
    public final long coins;
    public final Function0 onClick;
    public final int changed;

    public ActionComposable(long coins, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.coins = coins;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kindVal = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only kind 0 has its own case, so kind 1 and kind 7 both reach the default branch.
        switch (kindVal) {
            case 0:
                ComposableFunction2EvriToComponents.SupportButton(
                        A0.d_2.e0(this.changed | 1),
                        this.coins, composer, this.onClick);
                return Unit.INSTANCE;
            default:
                ComposeUtils.CoinBalanceCard(
                        A0.d_2.e0(this.changed | 1),
                        this.coins, composer, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
