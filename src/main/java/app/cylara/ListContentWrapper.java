/*
 * Stores a list and a changed mask so that a list composable can run again with a new composer.
 * Kind 0 calls BadgeImageKt.ListContent, and any other kind calls GameSelectRow.Grid.
 */
package app.cylara;

import app.components.BadgeImageKt;
import app.dispatch.GameSelectRow;
import java.util.List;

public final class ListContentWrapper implements F8.e_2 {

    public final int kind;

    public final List items;

    public final int changed;

    public ListContentWrapper(List items, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                // The low bit of changed is set before A0.d_2.e0, and the items list is passed on
                // exactly as stored.
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                BadgeImageKt.ListContent(this.items, composer, updatedChanged);
                return r8.B_2.a;
            }
            default: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                GameSelectRow.Grid(this.items, composer, updatedChanged);
                return r8.B_2.a;
            }
        }
    }
}
