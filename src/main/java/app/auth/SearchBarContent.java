/*
 * Keeps every argument of AuthComponents.ScreenScaffold. When called with a Compose Composer, it
 * calls ScreenScaffold again with those values, so the scaffold can be run again from this object.
 */
package app.auth;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function2 {
    public final boolean $compact;
    public final SnackbarHostState $dialogColors;
    public final String $empty;
    public final Function0 $leadingIcon;
    public final Modifier $modifier;
    public final Function3 $onEmpty;
    public final String $squarePadding;
    public final String $titleText;
    public final int $$changed;
    public final int $$default;

    public SearchBarContent(String str, String str2, String str3, SnackbarHostState dialogColors, Function0 function0, Modifier modifier, boolean z, Function3 onEmpty, int i, int i2) {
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
        // The first argument must be a Composer and the second a non-null Integer; the Integer is
        // unboxed and then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed gets bit 0 ORed in and goes through Compose's updateChangedFlags, so a stored
        // 0 arrives as updateChangedFlags(1); $$default is forwarded unchanged.
        int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AuthComponents.ScreenScaffold(this.$titleText, this.$empty, this.$squarePadding, this.$dialogColors, this.$leadingIcon, this.$modifier, this.$compact, this.$onEmpty, composer, iE0, this.$$default);
        return Unit.INSTANCE;
    }
}
