package app.auth;

import A0.d_2;
import A0.v_2;
import F8.f_2;
import M0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Q2_2;

/**
 * Re-invokes ScreenScaffold with the captured arguments. Their order must match its parameter list
 * exactly.
 */
public final class SearchBarContent implements Function2 {
    public final boolean $compact;
    public final Q2_2 $dialogColors;
    public final String $empty;
    public final Function0 $leadingIcon;
    public final q_2 $modifier;
    public final f_2 $onEmpty;
    public final String $squarePadding;
    public final String $titleText;
    public final int $$changed;
    public final int $$default;

    public SearchBarContent(String str, String str2, String str3, Q2_2 dialogColors, Function0 function0, q_2 modifier, boolean z, f_2 onEmpty, int i, int i2) {
        this.$titleText = str;
        this.$empty = str2;
        this.$squarePadding = str3;
        this.$dialogColors = dialogColors;
        this.$leadingIcon = function0;
        this.$modifier = modifier;
        this.$compact = z;
        this.$onEmpty = onEmpty;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of $$changed is forced on. $$default passes through unchanged.
        int iE0 = d_2.e0(this.$$changed | 1);
        AuthComponents.ScreenScaffold(this.$titleText, this.$empty, this.$squarePadding, this.$dialogColors, this.$leadingIcon, this.$modifier, this.$compact, this.$onEmpty, composer, iE0, this.$$default);
        return Unit.INSTANCE;
    }
}
