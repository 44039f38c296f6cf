/*
 * Stores a list, an F8.c_2, an M0.q_2 and two flag ints. On invoke it passes them in that order to
 * HeartsOverlay, b_2.y, showRewardLines or ViewerPicker, picked by mode. The four targets share
 * the same argument shape.
 */
package app.live.ui;

import app.live.room.LiveRoomScreenKt;
import java.util.List;

public final class ListContentLambda implements F8.e_2 {
    // Selects which composable this lambda calls.
    public final int mode;
    public final List items;
    public final F8.c_2 callback;
    public final M0.q_2 modifier;
    public final int flags;
    public final int changedFlags;

    /**
     * The constructor takes the flags and mode first, but invoke always forwards items, callback
     * and modifier in that order.
     */
    public ListContentLambda(int flags, int changedFlags, int mode, F8.c_2 callback, M0.q_2 modifier, List items) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.modifier = modifier; this.flags = flags; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A0.v_2 composer = (A0.v_2) composerArg;
        int flags1 = changedFlags;
        // Modes 1 and 2 share one branch, and any unlisted value, negatives included, falls to
        // ViewerPicker. Only flags is altered, with 1 OR-ed in before A0.d_2.e0, so 0 becomes 1
        // and 3 stays 3.
        switch (mode) {
            case 0: {
                int flags2 = A0.d_2.e0(flags | 1);
                HeartAnimations.HeartsOverlay(items, callback, modifier, composer, flags2, flags1);
                break;
            }
            case 1:
            case 2: {
                int flags2 = A0.d_2.e0(flags | 1);
                android.support.v4.media.session.b_2.y(items, callback, modifier, composer, flags2, flags1);
                break;
            }
            case 3: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveRoomScreenKt.showRewardLines(items, callback, modifier, composer, flags2, flags1);
                break;
            }
            default: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveRoomScreenKt.ViewerPicker(items, callback, modifier, composer, flags2, flags1);
                break;
            }
        }
        return r8.B_2.a;
    }
}
