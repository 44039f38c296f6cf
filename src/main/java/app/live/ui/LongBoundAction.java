package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one TimedIndicator call.
 */
public final class LongBoundAction implements Function2 {
    public final long time;
    public final Modifier state;
    public final Function0 callback;
    public final int flags;
    public final int extra;

    public LongBoundAction(long time, Modifier state, Function0 callback, int flags, int extra) {
        this.time = time;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        Composer parentState = (Composer) input;
        // flags gets its lowest bit set before updateChangedFlags, while extra is passed through unchanged.
        int nextFlags = flags | 1;
        nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
        LoadingIndicator.TimedIndicator(
            time,
            state,
            callback,
            parentState,
            nextFlags,
            this.extra
        );
        return Unit.INSTANCE;
    }
}
