/*
 * Repeats LiveComposablesKt.BannerList with a captured item list, selection callback, modifier and
 * color, using the composer passed to invoke. Both switch branches are identical, so the variant
 * only chooses between equal paths.
 */
package app.live.ui;

import app.live.ui3.LiveComposablesKt;

import java.util.List;

public final class ListSectionLambda implements F8.e_2 {
    public final List items;
    public final long color;
    public final F8.c_2 onSelect;
    public final M0.q_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int variant;

    /**
     * The list type is raw, so element types are not checked here. The callback comes before the
     * modifier, and the color comes before the two flag words.
     */
    public ListSectionLambda(List list, F8.c_2 onSelect, M0.q_2 modifier, long j, int i, int i2, int i3) {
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
        switch (this.variant) {
            case 0:
                A0.v_2 composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changedFlags is forced on, and defaultFlags is passed unchanged.
                int changed = A0.d_2.e0(this.changedFlags | 1);
                LiveComposablesKt.BannerList(this.items, this.onSelect, this.modifier, this.color, composer, changed, this.defaultFlags);
                return r8.B_2.a;
            default:
                A0.v_2 composer2 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = A0.d_2.e0(this.changedFlags | 1);
                LiveComposablesKt.BannerList(this.items, this.onSelect, this.modifier, this.color, composer2, changed2, this.defaultFlags);
                return r8.B_2.a;
        }
    }
}
