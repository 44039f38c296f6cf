package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.components.BadgeImageKt;
import app.dispatch.GameSelectRow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a list composable. Kind 0 restarts ListContent, and any other kind restarts
 * GameSelectRow.Grid.
 */
public final class ListContentWrapper implements Function2 {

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
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of changed is set before it goes through
                // RecomposeScopeImplKt.updateChangedFlags, the same in both branches.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BadgeImageKt.ListContent(this.items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameSelectRow.Grid(this.items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
