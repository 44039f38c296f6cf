/*
 * Stores a list, a modifier and call flags. When invoked with a Composer, it calls
 * ComposableFunction2EvriToComponents.ContributorList with them, taking the flag value from
 * A0.d_2.e0(changed | 1). The kind field selects a switch branch, and both branches make that same
 * call with the same arguments.
 */
package app.evrito;

import A0.Composer;
import F8.Function2;
import M0.Modifier;
import java.util.List;
import r8.Unit;

public final class ListComposableWrapper implements Function2 {
    public final int kind;
    /**
     * The list is passed through as given; this class never reads or copies it.
     */
    public final List items;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public ListComposableWrapper(List items, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kindVal = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kindVal) {
            case 0:
                int c = A0.d_2.e0(this.changed | 1);
                ComposableFunction2EvriToComponents.ContributorList(
                        this.items,
                        this.modifier, composer, c,
                        this.defaultFlags);
                return Unit.INSTANCE;
            default:
                int c2 = A0.d_2.e0(this.changed | 1);
                ComposableFunction2EvriToComponents.ContributorList(
                        this.items,
                        this.modifier, composer, c2,
                        this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
