package app.live.room;

import com.evmeto.live.data.remote.dto.SeatDto;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of showSeatMenu so the menu can be shown again with the same seat, flags
 * and callbacks.
 */
public final class SeatStateInvoker implements Function2 {
    public final SeatDto seat;

    public final boolean isMine;

    public final boolean isLocked;

    public final boolean isMuted;

    public final Function0 onTap;

    public final Function2 onInvite;

    public final Function1 onLock;

    public final Function1 onUnlock;

    public final Function2 onKick;

    public final Function0 onMute;

    public final Function0 onUnmute;

    public final Function0 onTalk;

    public final Function1 onFree;

    public final Function0 onAccept;

    public final boolean isVip;

    public final Function1 onDecline;

    public final boolean isBlocked;

    public final boolean isReserved;

    public final boolean isOwner;

    public final Function0 onPrivate;

    public final Function0 onPublic;

    public final Function0 onClose;

    public final int seatNo;

    public final int rowNo;

    public final int colNo;

    public final int extra;

    public SeatStateInvoker(SeatDto seat, boolean isMine, boolean isLocked, boolean isMuted, Function0 onTap, Function2 onInvite, Function1 onLock, Function1 onUnlock, Function2 onKick, Function0 onMute, Function0 onUnmute, Function0 onTalk, Function1 onFree, Function0 onAccept, boolean isVip, Function1 onDecline, boolean isBlocked, boolean isReserved, boolean isOwner, Function0 onPrivate, Function0 onPublic, Function0 onClose, int seatNo, int rowNo, int colNo, int extra) {

        this.seat = seat;
        this.isMine = isMine;
        this.isLocked = isLocked;
        this.isMuted = isMuted;
        this.onTap = onTap;
        this.onInvite = onInvite;
        this.onLock = onLock;
        this.onUnlock = onUnlock;
        this.onKick = onKick;
        this.onMute = onMute;
        this.onUnmute = onUnmute;
        this.onTalk = onTalk;
        this.onFree = onFree;
        this.onAccept = onAccept;
        this.isVip = isVip;
        this.onDecline = onDecline;
        this.isBlocked = isBlocked;
        this.isReserved = isReserved;
        this.isOwner = isOwner;
        this.onPrivate = onPrivate;
        this.onPublic = onPublic;
        this.onClose = onClose;
        this.seatNo = seatNo;
        this.rowNo = rowNo;
        this.colNo = colNo;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Three int fields become three changed values. Only seatNo gets its low bit forced on,
        // while rowNo and colNo pass through updateChangedFlags as they are. For example, seatNo 8 and rowNo 8
        // give 9 and 8 before updateChangedFlags. extra is passed last, unchanged.
        int seatNo = this.seatNo;
        int changed = RecomposeScopeImplKt.updateChangedFlags(seatNo | 1);
        int rowNo = this.rowNo;
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(rowNo);
        int colNo = this.colNo;
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(colNo);
        // Arguments follow constructor order exactly, with composer after onClose. Many callbacks
        // share the same interface type, so two swapped callbacks would still compile but wire the
        // wrong actions.
        SeatUi.showSeatMenu(this.seat, this.isMine, this.isLocked, this.isMuted, this.onTap, this.onInvite, this.onLock, this.onUnlock, this.onKick, this.onMute, this.onUnmute, this.onTalk, this.onFree, this.onAccept, this.isVip, this.onDecline, this.isBlocked, this.isReserved, this.isOwner, this.onPrivate, this.onPublic, this.onClose, composer, changed, changed1, changed2, this.extra);
        return Unit.INSTANCE;
    }
}
