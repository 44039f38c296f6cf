package app.live.ui;

import app.live.ui3.LiveComposablesKt;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to BannerList. color is a packed long passed through unchanged.
 */
public final class ListSectionLambda implements Function2 {
    public final List items;
    public final long color;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int variant;

    /**
     * i is changedFlags, i2 defaultFlags and i3 variant.
     */
    public ListSectionLambda(List list, Function1 onSelect, Modifier modifier, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.items = list;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same arguments, so any variant value gives the
        // same BannerList output.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveComposablesKt.BannerList(this.items, this.onSelect, this.modifier, this.color, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveComposablesKt.BannerList(this.items, this.onSelect, this.modifier, this.color, composer2, changed2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
