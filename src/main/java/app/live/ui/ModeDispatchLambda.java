/*
 * Holds a label, an M0.q_2 and two flag ints. On invoke it passes them, in that order, to
 * ModeLabel, TimeInRoomRow or liveCountdown depending on mode.
 */
package app.live.ui;

import app.cylara.CylaRaScreenKt;
import app.live.room.LiveRoomScreenKt;
import app.ui.badges.BadgeImageKt;

public final class ModeDispatchLambda implements F8.e_2 {
    // Selects which composable this lambda calls.
    public final int mode;
    public final String label;
    public final M0.q_2 modifier;
    public final int flags;
    public final int changedFlags;

    public ModeDispatchLambda(String label, M0.q_2 modifier, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.label = label; this.modifier = modifier; this.flags = flags; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A0.v_2 composer = (A0.v_2) composerArg;
        int flags1 = changedFlags;
        // Modes 1 and 2 share TimeInRoomRow, and every value other than 0, 1 or 2 reaches
        // liveCountdown. Only flags is altered, by OR-ing in 1 before A0.d_2.e0 (2 becomes 3);
        // changedFlags is forwarded as stored.
        switch (mode) {
            case 0: {
                int flags2 = A0.d_2.e0(flags | 1);
                BadgeImageKt.ModeLabel(label, modifier, composer, flags2, flags1);
                break;
            }
            case 1:
            case 2: {
                int flags2 = A0.d_2.e0(flags | 1);
                CylaRaScreenKt.TimeInRoomRow(label, modifier, composer, flags2, flags1);
                break;
            }
            default: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveRoomScreenKt.liveCountdown(label, modifier, composer, flags2, flags1);
                break;
            }
        }
        return r8.B_2.a;
    }
}
