/*
 * Re-invokes CylaRaScreenKt.SeatOccupantCard with the seat, its state flags and every callback
 * captured at construction, in the constructor's argument order. The card takes two change-flag
 * words and a default mask, so this class stores three ints and passes each on differently. There
 * is no branch selector; every call goes to the same composable.
 */
package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.evmeto.live.data.remote.dto.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the seat occupant card composable with its captured arguments. */
public final class SeatGridLambda implements Function2 {
    /**
     * Fields are declared in a different order from the constructor; the constructor and the call
     * in invoke share one order, which is the order that must match SeatOccupantCard.
     */
    public final Function0 $onClose;
    public final Function0 $onDemote;
    public final Function0 $onKick;
    public final Function0 $onLock;
    public final Function0 $onLongPress;
    public final Function0 $onMute;
    public final Function1 $onInvite;
    public final Function0 $onPromote;
    public final SeatDto $seat;
    public final boolean $isSelected;
    public final boolean $isSpeaking;
    public final boolean $isMuted;
    public final boolean $isLocked;
    public final Function0 $onOpen;
    public final boolean $isHost;
    public final Function0 $onTap;
    public final boolean $isRaised;
    public final int $changed;
    public final int $changed1;
    public final int $$default;

    public SeatGridLambda(SeatDto seatDto, boolean z, boolean z2, boolean z3, Function0 zeroArgAction,
                          Function0 zeroArgAction2, Function0 zeroArgAction3, Function0 zeroArgAction4,
                          Function0 zeroArgAction5, Function1 onArgFunction, Function0 zeroArgAction6,
                          Function0 zeroArgAction7, boolean z4, boolean z5, boolean z6, Function0 zeroArgAction8,
                          Function0 zeroArgAction9, int i, int i2, int i3) {
        this.$seat = seatDto;
        this.$isMuted = z;
        this.$isLocked = z2;
        this.$isHost = z3;
        this.$onTap = zeroArgAction;
        this.$onLongPress = zeroArgAction2;
        this.$onMute = zeroArgAction3;
        this.$onLock = zeroArgAction4;
        this.$onKick = zeroArgAction5;
        this.$onInvite = onArgFunction;
        this.$onPromote = zeroArgAction6;
        this.$onDemote = zeroArgAction7;
        this.$isSpeaking = z4;
        this.$isRaised = z5;
        this.$isSelected = z6;
        this.$onClose = zeroArgAction8;
        this.$onOpen = zeroArgAction9;
        // i, i2 and i3 are the first flags word, the second flags word and the default mask, in
        // that order.
        this.$changed = i;
        this.$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed and ignored; a non-Composer first argument throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set, for example 8 becomes 9; the second goes
        // through updateChangedFlags without that bit, and $$default is passed as is.
        int e0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int e02 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        CylaRaScreenKt.SeatOccupantCard(this.$seat, this.$isMuted, this.$isLocked, this.$isHost, this.$onTap, this.$onLongPress, this.$onMute, this.$onLock, this.$onKick, this.$onInvite, this.$onPromote, this.$onDemote, this.$isSpeaking, this.$isRaised, this.$isSelected, this.$onClose, this.$onOpen, composer, e0, e02, this.$$default);
        return Unit.INSTANCE;
    }
}
