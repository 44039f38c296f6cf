/*
 * Holds fifteen captured values and, when invoked, passes them to SeatLayout.renderSeatRow in
 * constructor order. The composer is inserted after pending, and two values derived from flagBits
 * and pageSize take their places. All fields are final, so every invocation renders with the same
 * arguments.
 */
package app.live.room;

import app.beauty.AgoraEngine;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomParamsInvoker implements F8.e_2 {
    public final AgoraEngine config;

    public final List items;

    public final Map lookup;

    public final int count;

    public final List entries;

    public final Integer selectedId;

    public final F8.c_2 onSelect;

    public final M0.q_2 navigator;

    public final boolean active;

    public final Integer limit;

    public final Set ids;

    public final Integer pending;

    public final int flagBits;

    public final int pageSize;

    public final int offset;

    public RoomParamsInvoker(AgoraEngine config, List items, Map lookup, int count, List entries, Integer selectedId, F8.c_2 onSelect, M0.q_2 navigator, boolean active, Integer limit, Set ids, Integer pending, int flagBits, int pageSize, int offset) {

        this.config = config;
        this.items = items;
        this.lookup = lookup;
        this.count = count;
        this.entries = entries;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.navigator = navigator;
        this.active = active;
        this.limit = limit;
        this.ids = ids;
        this.pending = pending;
        this.flagBits = flagBits;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // The composer argument must be an A0.v_2, and the second argument must be an Integer;
        // otherwise the cast throws ClassCastException.
        A0.v_2 composer = (A0.v_2) composerArg;
        ((Integer) changedArg).intValue();
        int flagBits = this.flagBits;
        int pageSize = this.pageSize;
        // Only flagBits has its lowest bit forced on before A0.d_2.e0, while pageSize goes through
        // unchanged. So a flagBits of 4 yields e0(5), and a pageSize of 4 yields e0(4).
        int changed = A0.d_2.e0(flagBits | 1);
        int changed1 = A0.d_2.e0(pageSize);
        // offset is passed last and untouched, after the two derived values.
        SeatLayout.renderSeatRow(this.config, this.items, this.lookup, this.count, this.entries, this.selectedId, this.onSelect, this.navigator, this.active, this.limit, this.ids, this.pending, composer, changed, changed1, this.offset);
        return r8.B_2.a;
    }
}
