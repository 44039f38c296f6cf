/*
 * A restart lambda for four composables that share a (font family, label, click callback)
 * signature. Variant 0 calls EarningsScreensKt.ActionCard again, 1 calls BadgeUi.LabeledRow, 2
 * calls BadgeUi.BadgeButton, and any other value calls WalletScreenKt.actionButton. Each gets the
 * captured arguments and changed with bit 1 set, passed through A0.d_2.e0.
 */
package app.earnings.ui;

import app.badge.BadgeUi;
import wallet.WalletScreenKt;

public final class ScreenContentLambda implements F8.e_2 {
    public final int variant;
    public final Z0.f_2 fontFamily;
    public final String label;
    public final F8.a_2 onClick;
    public final int changed;

    /**
     * The variant is the last constructor argument, and i becomes changed.
     */
    public ScreenContentLambda(Z0.f_2 fontFamily, String str, F8.a_2 onClick, int i, int i2) {
        this.variant = i2;
        this.fontFamily = fontFamily;
        this.label = str;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The composer cast and the Integer unboxing run before the switch, so a wrong argument
        // type throws ClassCastException whatever the variant.
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Z0.f_2 fontFamily = this.fontFamily;
                String str = this.label;
                F8.a_2 onClick = this.onClick;
                EarningsScreensKt.ActionCard(fontFamily, str, onClick, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
            case 1:
                Z0.f_2 fontFamily2 = this.fontFamily;
                String str2 = this.label;
                F8.a_2 onClick2 = this.onClick;
                BadgeUi.LabeledRow(fontFamily2, str2, onClick2, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
            case 2:
                Z0.f_2 fontFamily3 = this.fontFamily;
                String str3 = this.label;
                F8.a_2 onClick3 = this.onClick;
                BadgeUi.BadgeButton(fontFamily3, str3, onClick3, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
            default:
                Z0.f_2 fontFamily4 = this.fontFamily;
                String str4 = this.label;
                F8.a_2 onClick4 = this.onClick;
                WalletScreenKt.actionButton(fontFamily4, str4, onClick4, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
        }
    }
}
