/*
 * Captures every argument of AuthComponents.InputField. When invoked with a composer as its first
 * argument, it calls InputField again with the same values, so the field can be drawn again from
 * this object alone.
 */
package app.auth;

import A0.d_2;
import A0.v_2;
import M0.q_2;
import Z0.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfiguredContentWrapper implements Function2 {
    public final String $value;
    public final Function1 $onValueChange;
    public final String $label;
    public final q_2 $modifier;
    public final String $placeholder;
    public final f_2 $fontFamily;
    public final int $keyboardType;
    public final int $imeAction;
    public final boolean $isPassword;
    public final boolean $enabled;
    public final String $errorText;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ConfiguredContentWrapper(String str, Function1 function1, String str2, q_2 modifier, String str3, f_2 fontFamily, int i, int i2, boolean z, boolean z2, String str4, int i3, int i4, int i5) {
        this.$value = str;
        this.$onValueChange = function1;
        this.$label = str2;
        this.$modifier = modifier;
        this.$placeholder = str3;
        this.$fontFamily = fontFamily;
        this.$keyboardType = i;
        this.$imeAction = i2;
        this.$isPassword = z;
        this.$enabled = z2;
        this.$errorText = str4;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. It is unboxed only for that check and
        // its value is dropped.
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 ORed in before d_2.e0, so $$changed 8 is sent on as
        // d_2.e0(9). $$changed1 goes through d_2.e0 as stored, and $$default is passed with no
        // change at all.
        int iE0 = d_2.e0(this.$$changed | 1);
        int iE02 = d_2.e0(this.$$changed1);
        AuthComponents.InputField(this.$value, this.$onValueChange, this.$label, this.$modifier, this.$placeholder, this.$fontFamily, this.$keyboardType, this.$imeAction, this.$isPassword, this.$enabled, this.$errorText, composer, iE0, iE02, this.$$default);
        return Unit.INSTANCE;
    }
}
