/*
 * Holds the arguments for one of two composable calls and repeats that call when invoked with a
 * composer. Variant 0 calls LiveNavBarKt.GoLiveButton; any other variant calls
 * CylaRaScreenKt.SayHiBanner, with the same action, modifier and flags.
 */
package app.live.ui;

import app.cylara.CylaRaScreenKt;

public final class ActionContentLambda implements F8.e_2 {
    public final F8.a_2 action;
    public final M0.q_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Set by the constructor's last argument. Only 0 is singled out, and every other value takes
     * the default branch.
     */
    public final int variant;

    public ActionContentLambda(F8.a_2 action, M0.q_2 modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                // Only bit 0 of the stored flags is set before they pass through A0.d_2.e0, while
                // defaultFlags is forwarded as stored.
                changed = A0.d_2.e0(this.changedFlags | 1);
                LiveNavBarKt.GoLiveButton(this.action, this.modifier, composer, changed, this.defaultFlags);
                break;
            default:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                CylaRaScreenKt.SayHiBanner(this.action, this.modifier, composer, changed, this.defaultFlags);
                break;
        }
        return r8.B_2.a;
    }
}
