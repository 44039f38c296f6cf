/*
 * Re-invokes one of two member list composables with the list and three callbacks it captured,
 * choosing by $r8$classId: 0 calls CylaRaScreenKt.RoomGuestList, and any other value calls
 * LiveRoomScreenKt.ViewerScaffold. Both paths receive the same arguments in the same order.
 */
package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.live.room.LiveRoomScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts a member list composable with its captured arguments. */
public final class MemberListLambda implements Function2 {
    public final int $r8$classId;
    public final List $members;
    public final Function0 $onSelect;
    public final Function1 $onAction;
    public final Function1 $onHeader;
    public final int $$changed;

    public MemberListLambda(List list, Function0 zeroArgAction, Function1 onArgFunction,
                          Function1 onArgFunction2, int i, int i2) {
        this.$r8$classId = i2;
        this.$members = list;
        this.$onSelect = zeroArgAction;
        this.$onAction = onArgFunction;
        this.$onHeader = onArgFunction2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast the first argument to Composer and unbox the Integer second argument
        // without using its value; a wrong argument type throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get bit 0 set before updateChangedFlags, so a stored 6 is
                // passed in as 7; the default branch does the same.
                int e0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CylaRaScreenKt.RoomGuestList(this.$members, this.$onSelect, this.$onAction, this.$onHeader, composer, e0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int e02 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LiveRoomScreenKt.ViewerScaffold(this.$members, this.$onSelect, this.$onAction, this.$onHeader, composer2, e02);
                return Unit.INSTANCE;
        }
    }
}
