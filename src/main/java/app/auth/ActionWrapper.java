/*
 * Replays one of three composable calls with a stored integer and changed mask when invoked with a
 * composer. $switching_field picks StepIndicator for 0, CountdownTimer for 1 and PerksSection for
 * any other value.
 */
package app.auth;

import A0.d_2;
import A0.v_2;
import app.evrito.EvriToComponents;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    public final int $$changed;
    public final int $step;
    public final int $switching_field;

    public ActionWrapper(int i, int i2, int i3) {
        this.$switching_field = i3;
        this.$step = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iE0;
        int i = this.$switching_field;
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // Each branch ORs bit 0 into $$changed before passing it through d_2.e0, so a mask of 4 is
        // sent on as d_2.e0(5). The second argument is unboxed but otherwise unused, and a null
        // there throws NullPointerException.
        switch (i) {
            case 0:
                iE0 = d_2.e0(this.$$changed | 1);
                RegistrationScreensKt.StepIndicator(this.$step, composer, iE0);
                return Unit.INSTANCE;
            case 1:
                iE0 = d_2.e0(this.$$changed | 1);
                EvriToComponents.CountdownTimer(this.$step, composer, iE0);
                return Unit.INSTANCE;
            default:
                iE0 = d_2.e0(this.$$changed | 1);
                ComposeUtils.PerksSection(this.$step, composer, iE0);
                return Unit.INSTANCE;
        }
    }
}
