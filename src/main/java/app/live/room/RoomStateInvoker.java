/*
 * Holds seventeen captured values plus a kind and, when invoked, hands the values to
 * SeatLayout.renderSeatGrid with the composer inserted after ids. Kind picks a branch, but both
 * branches copy the same fields into locals and make the identical call, so every kind renders the
 * same grid.
 */
package app.live.room;

import app.beauty.AgoraEngine;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomStateInvoker implements F8.e_2 {
    public final AgoraEngine session;

    public final List items;

    public final Map lookup;

    public final List entries;

    public final Integer selectedId;

    public final F8.c_2 onSelect;

    public final M0.q_2 navigator;

    /**
     * Unlike the int count in RoomParamsInvoker, this count is a nullable Integer and is forwarded
     * as it is.
     */
    public final Integer count;

    public final boolean active;

    public final Integer limit;

    public final boolean enabled;

    public final Integer pending;

    public final String tag;

    public final Set ids;

    /**
     * flagBits and pageSize are not forwarded directly; invoke derives from them the two values
     * passed after the composer.
     */
    public final int flagBits;

    public final int pageSize;

    public final int offset;

    public final int kind;

    /**
     * Parameters arrive in the same order as the fields and as the later renderSeatGrid call, with
     * kind appended last. Kind is read only by the switch in invoke.
     */
    public RoomStateInvoker(AgoraEngine session, List items, Map lookup, List entries, Integer selectedId, F8.c_2 onSelect, M0.q_2 navigator, Integer count, boolean active, Integer limit, boolean enabled, Integer pending, String tag, Set ids, int flagBits, int pageSize, int offset, int kind) {

        this.kind = kind;
        this.session = session;
        this.items = items;
        this.lookup = lookup;
        this.entries = entries;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.navigator = navigator;
        this.count = count;
        this.active = active;
        this.limit = limit;
        this.enabled = enabled;
        this.pending = pending;
        this.tag = tag;
        this.ids = ids;
        this.flagBits = flagBits;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // The composer is cast before the switch, so a wrong type fails with ClassCastException
        // whatever the kind.
        A0.v_2 composer = (A0.v_2) composerArg;
        switch (this.kind) {
            case 0: {
                ((Integer) changedArg).intValue();
                AgoraEngine session = this.session;
                List items = this.items;
                Map lookup = this.lookup;
                List entries = this.entries;
                Integer selectedId = this.selectedId;
                F8.c_2 onSelect = this.onSelect;
                M0.q_2 navigator = this.navigator;
                Integer count = this.count;
                boolean active = this.active;
                Integer limit = this.limit;
                boolean enabled = this.enabled;
                Integer pending = this.pending;
                String tag = this.tag;
                Set ids = this.ids;
                int flagBits = this.flagBits;
                int pageSize = this.pageSize;
                int offset = this.offset;
                // Setting the lowest bit turns an even flagBits such as 8 into 9 and leaves an odd
                // one such as 9 unchanged before e0; pageSize gets no such bit.
                int changed = A0.d_2.e0(flagBits | 1);
                int changed1 = A0.d_2.e0(pageSize);
                // offset follows the two derived values and is passed untouched as the final
                // argument.
                SeatLayout.renderSeatGrid(session, items, lookup, entries, selectedId, onSelect, navigator, count, active, limit, enabled, pending, tag, ids, composer, changed, changed1, offset);
                return r8.B_2.a;
            }
            // Every kind other than 0 lands here, and the steps below repeat case 0 line for line.
            default: {
                ((Integer) changedArg).intValue();
                AgoraEngine session = this.session;
                List items = this.items;
                Map lookup = this.lookup;
                List entries = this.entries;
                Integer selectedId = this.selectedId;
                F8.c_2 onSelect = this.onSelect;
                M0.q_2 navigator = this.navigator;
                Integer count = this.count;
                boolean active = this.active;
                Integer limit = this.limit;
                boolean enabled = this.enabled;
                Integer pending = this.pending;
                String tag = this.tag;
                Set ids = this.ids;
                int flagBits = this.flagBits;
                int pageSize = this.pageSize;
                int offset = this.offset;
                int changed = A0.d_2.e0(flagBits | 1);
                int changed1 = A0.d_2.e0(pageSize);
                SeatLayout.renderSeatGrid(session, items, lookup, entries, selectedId, onSelect, navigator, count, active, limit, enabled, pending, tag, ids, composer, changed, changed1, offset);
                return r8.B_2.a;
            }
        }
    }
}
