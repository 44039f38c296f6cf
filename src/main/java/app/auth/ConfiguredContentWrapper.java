package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards eleven captured values to InputField. The call's argument order must match that
 * method's parameters.
 */
public final class ConfiguredContentWrapper implements Function2 {
    public final String $value;
    public final Function1 $onValueChange;
    public final String $label;
    public final Modifier $modifier;
    public final String $placeholder;
    public final ImageVector $fontFamily;
    public final int $keyboardType;
    public final int $imeAction;
    public final boolean $isPassword;
    public final boolean $enabled;
    public final String $errorText;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ConfiguredContentWrapper(String str, Function1 function1, String str2, Modifier modifier, String str3, ImageVector fontFamily, int i, int i2, boolean z, boolean z2, String str4, int i3, int i4, int i5) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask has its lowest bit forced on. The second goes through
        // RecomposeScopeImplKt.updateChangedFlags without it, and $$default is passed raw.
        int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iE02 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        AuthComponents.InputField(this.$value, this.$onValueChange, this.$label, this.$modifier, this.$placeholder, this.$fontFamily, this.$keyboardType, this.$imeAction, this.$isPassword, this.$enabled, this.$errorText, composer, iE0, iE02, this.$$default);
        return Unit.INSTANCE;
    }
}
