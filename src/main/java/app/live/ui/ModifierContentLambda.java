/*
 * Holds an M0.q_2, a float and a content object. On invoke it renders either BadgeImage, with the
 * content as a String, or AuthCard, with the content as an F8.f_2, chosen by mode.
 */
package app.live.ui;

import app.auth.AuthComponents;
import app.ui.badges.BadgeImageKt;

public final class ModifierContentLambda implements F8.e_2 {
    // Selects which composable this lambda calls.
    public final int mode;
    public final M0.q_2 modifier;
    public final float weight;
    public final Object content;
    public final int flags;
    public final int changedFlags;

    /**
     * Content is a String here, so this constructor must be given mode 0 or 1. Any other mode
     * casts the String to F8.f_2 in invoke and throws ClassCastException.
     */
    public ModifierContentLambda(String content, float weight, M0.q_2 modifier, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.content = content;
        this.weight = weight;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes mode to 2, the AuthCard branch, which matches the F8.f_2 content this constructor
     * accepts.
     */
    public ModifierContentLambda(M0.q_2 modifier, float weight, F8.f_2 content, int flags, int changedFlags) {
        this.mode = 2;
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches set the low bit of flags before A0.d_2.e0, so 8 becomes 9, and pass
        // changedFlags unchanged.
        switch (this.mode) {
            case 0:
            case 1:
                BadgeImageKt.BadgeImage((String) this.content, this.weight, this.modifier, (A0.v_2) composerArg, A0.d_2.e0(this.flags | 1), this.changedFlags);
                return r8.B_2.a;
            default:
                AuthComponents.AuthCard(this.modifier, this.weight, (F8.f_2) this.content, (A0.v_2) composerArg, A0.d_2.e0(this.flags | 1), this.changedFlags);
                return r8.B_2.a;
        }
    }
}
