/*
 * Captures the arguments for one of two navigation-bar composables and repeats the call when
 * invoked with a Compose Composer. The first constructor sets variant 1, which calls
 * LiveNavBarKt.NavTabItem with two NavTab values. The second constructor sets variant 0, which
 * calls LiveNavBarKt.LiveNavBar with an extra Function0. The shared extra field holds either the
 * second NavTab or the Function0, and each branch casts it back.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionLambda implements Function2 {
    public final int variant;
    /**
     * Holds a NavTab when variant is 1 and a Function0 when variant is 0; the cast in invoke fails
     * if the two do not match.
     */
    public final Object extra;
    public final NavTab tab;
    public final int count;
    public final Function1 onSelect;
    public final String label;
    public final int changedFlags;
    public final Modifier modifier;
    public final int defaultFlags;

    public ProfileSectionLambda(NavTab navTab, NavTab navTab2, Function1 onSelect, Modifier modifier, int i, String str, int i2, int i3) {
        this.variant = 1;
        this.tab = navTab;
        this.extra = navTab2;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.count = i;
        this.label = str;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // updateChangedFlags receives the stored flags with bit 0 set, while defaultFlags
                // passes through unchanged.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveNavBarKt.LiveNavBar(this.tab, this.onSelect, (Function0) this.extra, this.count, this.label, this.modifier, composer, changed, this.defaultFlags);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The parameter order differs from LiveNavBar here: the modifier comes before
                // count and label.
                LiveNavBarKt.NavTabItem(this.tab, (NavTab) this.extra, this.onSelect, this.modifier, this.count, this.label, composer, changed, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ProfileSectionLambda(NavTab navTab, Function1 onSelect, Function0 action, int i, String str, Modifier modifier, int i2, int i3) {
        this.variant = 0;
        this.tab = navTab;
        this.onSelect = onSelect;
        this.extra = action;
        this.count = i;
        this.label = str;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }
}
