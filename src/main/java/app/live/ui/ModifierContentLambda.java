package app.live.ui;

import app.auth.AuthComponents;
import app.ui.badges.BadgeImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that calls BadgeImage for modes 0 and 1 and AuthCard for any other mode. The
 * second argument to invoke is never read.
 */
public final class ModifierContentLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int mode;
    public final Modifier modifier;
    public final float weight;
    public final Object content;
    public final int flags;
    public final int changedFlags;

    /**
     * Mode must be 0 or 1 with this constructor. Any other mode casts the String content to Function3
     * and throws ClassCastException.
     */
    public ModifierContentLambda(String content, float weight, Modifier modifier, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.content = content;
        this.weight = weight;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes mode at 2 so that invoke takes the AuthCard branch.
     */
    public ModifierContentLambda(Modifier modifier, float weight, Function3 content, int flags, int changedFlags) {
        this.mode = 2;
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
            case 1:
                BadgeImageKt.BadgeImage((String) this.content, this.weight, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                AuthComponents.AuthCard(this.modifier, this.weight, (Function3) this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
