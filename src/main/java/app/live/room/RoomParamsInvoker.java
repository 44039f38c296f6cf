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
 * Holds every argument of renderSeatRow so the call can be made again later with the same values.
 */
public final class RoomParamsInvoker implements Function2 {
    public final AgoraEngine config;

    public final List items;

    public final Map lookup;

    public final int count;

    public final List entries;

    public final Integer selectedId;

    public final Function1 onSelect;

    public final Modifier navigator;

    public final boolean active;

    public final Integer limit;

    public final Set ids;

    public final Integer pending;

    public final int flagBits;

    public final int pageSize;

    public final int offset;

    public RoomParamsInvoker(AgoraEngine config, List items, Map lookup, int count, List entries, Integer selectedId, Function1 onSelect, Modifier navigator, boolean active, Integer limit, Set ids, Integer pending, int flagBits, int pageSize, int offset) {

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

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flagBits = this.flagBits;
        int pageSize = this.pageSize;
        // Only flagBits gets its low bit forced on before updateChangedFlags. pageSize goes through updateChangedFlags unchanged,
        // so flagBits 4 becomes 5 while pageSize 4 stays 4. offset is passed last without going
        // through updateChangedFlags. The boxed Integers selectedId, limit and pending may be null and are passed
        // as they are.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagBits | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(pageSize);
        SeatLayout.renderSeatRow(this.config, this.items, this.lookup, this.count, this.entries, this.selectedId, this.onSelect, this.navigator, this.active, this.limit, this.ids, this.pending, composer, changed, changed1, this.offset);
        return Unit.INSTANCE;
    }
}
