/*
 * Restart lambda shared by three screens. Kind 0 redraws ActionPanel.uriRow, kind 1 redraws
 * EarningsScreensKt.SelfieCard, and every other kind redraws PaymentScreensKt.CoinCountLabel. Each
 * receives the same two booleans, the action and recomputed flags.
 */
package app.agency;

import android.net.Uri;
import A0.d_2;
import A0.v_2;
import app.earnings.ui.EarningsScreensKt;
import app.panel.ActionPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import wallet.PaymentScreensKt;

public final class AgencyUriContent implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final int kind;
    public final Function0 action;
    /**
     * Typed Comparable so one field can hold a Uri for kinds 0 and 1 and a String for every other
     * kind; invoke casts it, so a value of the wrong type throws ClassCastException.
     */
    public final Comparable state;
    public final boolean value;

    public AgencyUriContent(Comparable state, boolean enabled, boolean value, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.value = value;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch applies the same flag rule, changed | 1, so for example 8 becomes
                // 9.
                int flags = d_2.e0(this.changed | 1);
                ActionPanel.uriRow((Uri) this.state, this.enabled, this.value, this.action, composer, flags);
                return Unit.INSTANCE;
            case 1:
                v_2 composer2 = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = d_2.e0(this.changed | 1);
                EarningsScreensKt.SelfieCard((Uri) this.state, this.enabled, this.value, this.action, composer2, flags2);
                return Unit.INSTANCE;
            // Any kind except 0 and 1 lands here and needs state to be a String.
            default:
                v_2 composer3 = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = d_2.e0(this.changed | 1);
                PaymentScreensKt.CoinCountLabel((String) this.state, this.enabled, this.value, this.action, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
