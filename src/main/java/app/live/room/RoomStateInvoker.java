package app.live.room;

import app.beauty.AgoraEngine;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of renderSeatGrid. The fields are passed in constructor order, followed by
 * composer, the two derived values and offset. count, selectedId, limit and pending are boxed
 * Integers and may be null. They are forwarded without checks, so renderSeatGrid decides what null
 * means.
 */
public final class RoomStateInvoker implements Function2 {
    public final AgoraEngine session;

    public final List items;

    public final Map lookup;

    public final List entries;

    public final Integer selectedId;

    public final Function1 onSelect;

    public final Modifier navigator;

    public final Integer count;

    public final boolean active;

    public final Integer limit;

    public final boolean enabled;

    public final Integer pending;

    public final String tag;

    public final Set ids;

    public final int flagBits;

    public final int pageSize;

    public final int offset;

    public final int kind;

    /**
     * kind only picks the switch branch. The grid itself never receives it.
     */
    public RoomStateInvoker(AgoraEngine session, List items, Map lookup, List entries, Integer selectedId, Function1 onSelect, Modifier navigator, Integer count, boolean active, Integer limit, boolean enabled, Integer pending, String tag, Set ids, int flagBits, int pageSize, int offset, int kind) {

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

        Composer composer = (Composer) composerArg;
        // Both branches copy the same fields and make the same renderSeatGrid call. A new argument
        // must be added to both to keep them alike.
        switch (this.kind) {
            case 0: {
                ((Integer) changedArg).intValue();
                AgoraEngine session = this.session;
                List items = this.items;
                Map lookup = this.lookup;
                List entries = this.entries;
                Integer selectedId = this.selectedId;
                Function1 onSelect = this.onSelect;
                Modifier navigator = this.navigator;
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
                // Only flagBits gets its low bit forced on. flagBits 2 becomes 3 while pageSize 2
                // stays 2, and offset skips updateChangedFlags entirely.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flagBits | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(pageSize);
                SeatLayout.renderSeatGrid(session, items, lookup, entries, selectedId, onSelect, navigator, count, active, limit, enabled, pending, tag, ids, composer, changed, changed1, offset);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArg).intValue();
                AgoraEngine session = this.session;
                List items = this.items;
                Map lookup = this.lookup;
                List entries = this.entries;
                Integer selectedId = this.selectedId;
                Function1 onSelect = this.onSelect;
                Modifier navigator = this.navigator;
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
                int changed = RecomposeScopeImplKt.updateChangedFlags(flagBits | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(pageSize);
                SeatLayout.renderSeatGrid(session, items, lookup, entries, selectedId, onSelect, navigator, count, active, limit, enabled, pending, tag, ids, composer, changed, changed1, offset);
                return Unit.INSTANCE;
            }
        }
    }
}
