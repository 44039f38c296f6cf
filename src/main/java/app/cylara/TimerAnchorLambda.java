/*
 * Re-invokes a timer banner composable with a captured GuestTimerAnchor and done callback:
 * $r8$classId 0 calls CylaRaScreenKt.GuestTimerBanner and any other value calls
 * CylaRaScreenKt.AudioBoardBanner, both with the same arguments.
 */
package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.evmeto.live.data.remote.dto.GuestTimerAnchor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimerAnchorLambda implements Function2 {
    public final int $r8$classId;
    public final GuestTimerAnchor $anchor;
    public final Function0 $onDone;
    public final int $$changed;

    /**
     * i becomes the change flags and i2 the branch selector.
     */
    public TimerAnchorLambda(GuestTimerAnchor anchor, Function0 onDone, int i, int i2) {
        this.$r8$classId = i2;
        this.$anchor = anchor;
        this.$onDone = onDone;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored flags is set before updateChangedFlags, so 0 is passed as 1;
                // the other branch does the same.
                int e0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CylaRaScreenKt.GuestTimerBanner(this.$anchor, this.$onDone, composer, e0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int e02 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CylaRaScreenKt.AudioBoardBanner(this.$anchor, this.$onDone, composer2, e02);
                return Unit.INSTANCE;
        }
    }
}
