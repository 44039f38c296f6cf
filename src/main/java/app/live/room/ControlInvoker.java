/*
 * Forwards a stored pair of callbacks and a count to one of two composable functions chosen by
 * kind. Kind 0 goes to LiveRoomScreenKt.SubmitDialog, and any other value goes to
 * PaymentScreensKt.ClickableBorderedBox.
 */
package app.live.room;

import wallet.PaymentScreensKt;

public final class ControlInvoker implements F8.e_2 {
    public final F8.a_2 onTap;

    public final F8.e_2 action;

    public final int count;

    public final int kind;

    public ControlInvoker(F8.a_2 onTap, F8.e_2 action, int count, int kind) {

        this.kind = kind;
        this.onTap = onTap;
        this.action = action;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        A0.v_2 composer = (A0.v_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                int count = this.count;
                // OR-ing with 1 forces the lowest bit on before the value goes through A0.d_2.e0,
                // so a count of 6 becomes 7 while 7 stays 7. The default branch builds its value
                // the same way.
                int changed = count | 1;
                LiveRoomScreenKt.SubmitDialog(this.onTap, this.action, composer, A0.d_2.e0(changed));
                return r8.B_2.a;
            }
            default: {
                int count = this.count;
                int changed = count | 1;
                PaymentScreensKt.ClickableBorderedBox(this.onTap, this.action, composer, A0.d_2.e0(changed));
                return r8.B_2.a;
            }
        }
    }
}
