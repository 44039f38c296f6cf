/*
 * Captures two strings, an M0.q_2, a u1.H_2, a long and a float plus two flag ints, and on each
 * invoke forwards them in that order to BadgeLabel.
 */
package app.live.ui;

import app.ui.badges.BadgeImageKt;

public final class StringArgsLambda implements F8.e_2 {
    public final String firstText;
    public final String secondText;
    public final M0.q_2 modifier;
    public final u1.H_2 handle;
    public final long token;
    public final float weight;
    public final int flags;
    public final int changedFlags;

    public StringArgsLambda(String firstText, String secondText, M0.q_2 modifier, u1.H_2 handle, long token, float weight, int flags, int changedFlags) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.modifier = modifier;
        this.handle = handle;
        this.token = token;
        this.weight = weight;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only flags changes: its low bit is set before A0.d_2.e0, so 10 becomes 11, while
        // changedFlags passes as stored.
        BadgeImageKt.BadgeLabel(this.firstText, this.secondText, this.modifier, this.handle, this.token, this.weight, (A0.v_2) composerArg, A0.d_2.e0(this.flags | 1), this.changedFlags);
        return r8.B_2.a;
    }
}
