package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts the mic request card composable with its captured arguments. */
public final class RoomOptionsLambda implements Function2 {
    public final int $r8$classId;
    public final boolean $isHost;
    public final boolean $isMuted;
    public final boolean $isLocked;
    public final Function0 $onFirst;
    public final Function0 $onSecond;
    public final String $title;
    public final int $changed;
    public final int $count;
    public final Modifier $modifier;
    public final int $$default;

    /**
     * The three booleans map in order to $isMuted, $isLocked and $isHost. The selector is the last
     * argument.
     */
    public RoomOptionsLambda(boolean isMuted, boolean isLocked, boolean z, int i, Function0 zeroArgAction,
                             Function0 zeroArgAction2, Modifier modifier, String str, int i2, int i3, int i4) {
        this.$r8$classId = i4;
        this.$isMuted = isMuted;
        this.$isLocked = isLocked;
        this.$isHost = z;
        this.$count = i;
        this.$onFirst = zeroArgAction;
        this.$onSecond = zeroArgAction2;
        this.$modifier = modifier;
        this.$title = str;
        this.$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same RequestsMicCard call, so the selector does not change what
        // runs.
        switch (i) {
            case 0:
                boolean z = this.$isMuted;
                boolean z2 = this.$isLocked;
                boolean z3 = this.$isHost;
                int i2 = this.$count;
                Function0 zeroArgAction = this.$onFirst;
                Function0 zeroArgAction2 = this.$onSecond;
                Modifier modifier = this.$modifier;
                String str = this.$title;
                // Only $changed gets the forced bit 0. $$default is passed through unchanged.
                CylaRaScreenKt.RequestsMicCard(z, z2, z3, i2, zeroArgAction, zeroArgAction2, modifier, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                boolean z4 = this.$isMuted;
                boolean z5 = this.$isLocked;
                boolean z6 = this.$isHost;
                int i3 = this.$count;
                Function0 zeroArgAction3 = this.$onFirst;
                Function0 zeroArgAction4 = this.$onSecond;
                Modifier modifier2 = this.$modifier;
                String str2 = this.$title;
                CylaRaScreenKt.RequestsMicCard(z4, z5, z6, i3, zeroArgAction3, zeroArgAction4, modifier2, str2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
