/*
 * Re-invokes a reward list composable with a captured participant list and click callback:
 * $r8$classId 0 calls CylaRaScreenKt.HostRewardsList, and any other value calls
 * LiveRoomScreenKt.rewardSummary.
 */
package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.live.room.LiveRoomScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts a participant list composable with its captured arguments. */
public final class ParticipantListLambda implements Function2 {
    public final int $r8$classId;
    public final Function0 $onClick;
    public final List $participants;
    public final int $$changed;

    /**
     * i is stored as $$changed and i2 as $r8$classId, the branch selector.
     */
    public ParticipantListLambda(List list, Function0 zeroArgAction, int i, int i2) {
        this.$r8$classId = i2;
        this.$participants = list;
        this.$onClick = zeroArgAction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // The cast and unboxing happen before the switch, so a wrong argument type fails for
        // either branch.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches OR the captured flags with 1 before updateChangedFlags, for
                // example 4 becomes 5.
                int e0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CylaRaScreenKt.HostRewardsList(this.$participants, this.$onClick, composer, e0);
                return Unit.INSTANCE;
            default:
                int e02 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LiveRoomScreenKt.rewardSummary(this.$participants, this.$onClick, composer, e02);
                return Unit.INSTANCE;
        }
    }
}
