/*
 * Captures one seat's data, a select callback, a label and two ints. When invoked, it passes them
 * to SeatLayout.renderSeatContent with the composer placed after label.
 */
package app.live.room;

import app.beauty.AgoraEngine;
import com.evmeto.live.data.remote.dto.SeatDto;
import com.evmeto.live.data.remote.dto.SimpleUserDto;

public final class SeatUpdateInvoker implements F8.e_2 {
    public final AgoraEngine session;

    public final SeatDto seat;

    public final boolean isMuted;

    public final boolean isLocked;

    public final SimpleUserDto user;

    public final boolean isHost;

    public final F8.a_2 onSelect;

    public final String label;

    public final int index;

    public final int count;

    public SeatUpdateInvoker(AgoraEngine session, SeatDto seat, boolean isMuted, boolean isLocked, SimpleUserDto user, boolean isHost, F8.a_2 onSelect, String label, int index, int count) {

        this.session = session;
        this.seat = seat;
        this.isMuted = isMuted;
        this.isLocked = isLocked;
        this.user = user;
        this.isHost = isHost;
        this.onSelect = onSelect;
        this.label = label;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        A0.v_2 composer = (A0.v_2) composerArg;
        ((Integer) changedArg).intValue();
        int index = this.index;
        // Only index is transformed: its lowest bit is forced on, so an index of 0 becomes 1 and
        // an index of 1 stays 1, and the result then passes through A0.d_2.e0.
        int changed = A0.d_2.e0(1 | index);
        // count is handed on unchanged as the last argument, after the value derived from index.
        SeatLayout.renderSeatContent(this.session, this.seat, this.isMuted, this.isLocked, this.user, this.isHost, this.onSelect, this.label, composer, changed, this.count);
        return r8.B_2.a;
    }
}
