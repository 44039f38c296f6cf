package app.live.room;

import app.badge.BadgeUi;
import app.live.ui3.LiveComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Which constructor is used fixes kind. (long, String, int) gives kind 0 and the paused notice.
 * (String, long, int) gives kind 1 and the tag label.
 */
public final class DispatchInvoker implements Function2 {
    public final String tag;

    public final long sessionId;

    public final int flags;

    public final int kind;

    public DispatchInvoker(long sessionId, String tag, int flags) {

        this.kind = 0;
        this.sessionId = sessionId;
        this.tag = tag;
        this.flags = flags;
    }

    public DispatchInvoker(String tag, long sessionId, int flags) {

        this.kind = 1;
        this.tag = tag;
        this.sessionId = sessionId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        int changed;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                String tag = this.tag;
                int flags = this.flags;
                // The low bit is always set before the value is passed on. Flags 6 becomes 7, and
                // flags 7 stays 7.
                changed = flags | 1;
                LiveComposablesKt.LivePausedNotice(RecomposeScopeImplKt.updateChangedFlags(changed), this.sessionId, composer, tag);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                String tag = this.tag;
                int flags = this.flags;
                changed = flags | 1;
                BadgeUi.showTagLabel(RecomposeScopeImplKt.updateChangedFlags(changed), this.sessionId, composer, tag);
                return Unit.INSTANCE;
            }
        }
    }
}
