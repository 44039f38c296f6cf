/*
 * Wraps a tag, a session id and flags for one of two composable calls, and the constructor's
 * parameter order decides which one. The (long, String, int) constructor sets kind 0 and leads to
 * LiveComposablesKt.LivePausedNotice, while (String, long, int) sets kind 1 and leads to
 * BadgeUi.showTagLabel.
 */
package app.live.room;

import app.badge.BadgeUi;
import app.live.ui3.LiveComposablesKt;

public final class DispatchInvoker implements F8.e_2 {
    public final String tag;

    public final long sessionId;

    public final int flags;

    public final int kind;

    /**
     * Swapping the first two arguments selects the other constructor and so the other composable.
     * The choice is resolved from the static argument types, so a call with a long first always
     * yields kind 0.
     */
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
                A0.v_2 composer = (A0.v_2) composerArg;
                ((Integer) changedArg).intValue();
                String tag = this.tag;
                int flags = this.flags;
                // Sets the lowest bit of flags, so 4 becomes 5, before the value passes through
                // A0.d_2.e0 as the first argument; tag goes last.
                changed = flags | 1;
                LiveComposablesKt.LivePausedNotice(A0.d_2.e0(changed), this.sessionId, composer, tag);
                return r8.B_2.a;
            }
            default: {
                A0.v_2 composer = (A0.v_2) composerArg;
                ((Integer) changedArg).intValue();
                String tag = this.tag;
                int flags = this.flags;
                changed = flags | 1;
                BadgeUi.showTagLabel(A0.d_2.e0(changed), this.sessionId, composer, tag);
                return r8.B_2.a;
            }
        }
    }
}
