/*
 * Captures a seat, its boolean flags, a set of callbacks and four ints, and on invocation forwards
 * all of them to SeatUi.showSeatMenu. The arguments keep constructor order: the composer follows
 * onClose, then come three values derived from seatNo, rowNo and colNo, and extra comes last.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.SeatDto;

public final class SeatStateInvoker implements F8.e_2 {
    public final SeatDto seat;

    public final boolean isMine;

    public final boolean isLocked;

    public final boolean isMuted;

    public final F8.a_2 onTap;

    public final F8.e_2 onInvite;

    public final F8.c_2 onLock;

    public final F8.c_2 onUnlock;

    public final F8.e_2 onKick;

    public final F8.a_2 onMute;

    public final F8.a_2 onUnmute;

    public final F8.a_2 onTalk;

    public final F8.c_2 onFree;

    public final F8.a_2 onAccept;

    public final boolean isVip;

    public final F8.c_2 onDecline;

    public final boolean isBlocked;

    public final boolean isReserved;

    public final boolean isOwner;

    public final F8.a_2 onPrivate;

    public final F8.a_2 onPublic;

    public final F8.a_2 onClose;

    /**
     * seatNo, rowNo and colNo are not forwarded directly. Each is passed through A0.d_2.e0 in
     * invoke, and only seatNo gets its lowest bit set first.
     */
    public final int seatNo;

    public final int rowNo;

    public final int colNo;

    /**
     * extra is the only int handed on untouched, as the final argument.
     */
    public final int extra;

    public SeatStateInvoker(SeatDto seat, boolean isMine, boolean isLocked, boolean isMuted, F8.a_2 onTap, F8.e_2 onInvite, F8.c_2 onLock, F8.c_2 onUnlock, F8.e_2 onKick, F8.a_2 onMute, F8.a_2 onUnmute, F8.a_2 onTalk, F8.c_2 onFree, F8.a_2 onAccept, boolean isVip, F8.c_2 onDecline, boolean isBlocked, boolean isReserved, boolean isOwner, F8.a_2 onPrivate, F8.a_2 onPublic, F8.a_2 onClose, int seatNo, int rowNo, int colNo, int extra) {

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

        // A composer that is not an A0.v_2, or a second argument that is not an Integer, throws
        // ClassCastException here.
        A0.v_2 composer = (A0.v_2) composerArg;
        ((Integer) changedArg).intValue();
        int seatNo = this.seatNo;
        // Because OR-ing with 1 forces the lowest bit on, a seatNo of 2 becomes 3 and a seatNo of
        // 3 stays 3 before e0.
        int changed = A0.d_2.e0(seatNo | 1);
        int rowNo = this.rowNo;
        // rowNo and colNo skip the OR, so a value of 2 stays 2 before e0.
        int changed1 = A0.d_2.e0(rowNo);
        int colNo = this.colNo;
        int changed2 = A0.d_2.e0(colNo);
        // Callbacks are passed as references and are not invoked here; showSeatMenu receives them
        // unchanged.
        SeatUi.showSeatMenu(this.seat, this.isMine, this.isLocked, this.isMuted, this.onTap, this.onInvite, this.onLock, this.onUnlock, this.onKick, this.onMute, this.onUnmute, this.onTalk, this.onFree, this.onAccept, this.isVip, this.onDecline, this.isBlocked, this.isReserved, this.isOwner, this.onPrivate, this.onPublic, this.onClose, composer, changed, changed1, changed2, this.extra);
        return r8.B_2.a;
    }
}
