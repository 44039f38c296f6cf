package app.live.ui;

/**
 * Two nav-bar renderers. extra holds a second NavTab for variant 1 and an action for variant 0,
 * and the cast in invoke must match it.
 */
public final class ProfileSectionLambda implements F8.e_2 {
    public final int variant;
    public final Object extra;
    public final NavTab tab;
    public final int count;
    public final F8.c_2 onSelect;
    public final String label;
    public final int changedFlags;
    public final M0.q_2 modifier;
    public final int defaultFlags;

    /**
     * A (NavTab, NavTab, ...) argument list builds variant 1, which renders NavTabItem.
     */
    public ProfileSectionLambda(NavTab navTab, NavTab navTab2, F8.c_2 onSelect, M0.q_2 modifier, int i, String str, int i2, int i3) {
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
        A0.v_2 composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                // LiveNavBar and NavTabItem take count, label and modifier in different orders, so
                // each call arranges the fields differently.
                LiveNavBarKt.LiveNavBar(this.tab, this.onSelect, (F8.a_2) this.extra, this.count, this.label, this.modifier, composer, changed, this.defaultFlags);
                break;
            // Any variant other than 0 reaches NavTabItem.
            default:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                LiveNavBarKt.NavTabItem(this.tab, (NavTab) this.extra, this.onSelect, this.modifier, this.count, this.label, composer, changed, this.defaultFlags);
                break;
        }
        return r8.B_2.a;
    }

    public ProfileSectionLambda(NavTab navTab, F8.c_2 onSelect, F8.a_2 action, int i, String str, M0.q_2 modifier, int i2, int i3) {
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
