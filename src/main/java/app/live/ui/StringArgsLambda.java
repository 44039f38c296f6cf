package app.live.ui;

import app.ui.badges.BadgeImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Always calls BadgeLabel. The argument passed to invoke after the composer is ignored.
 */
public final class StringArgsLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final Modifier modifier;
    public final TextStyle handle;
    public final long token;
    public final float weight;
    public final int flags;
    public final int changedFlags;

    public StringArgsLambda(String firstText, String secondText, Modifier modifier, TextStyle handle, long token, float weight, int flags, int changedFlags) {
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
        // The low bit of flags is always set before the value goes through updateChangedFlags. changedFlags is
        // passed on untouched.
        BadgeImageKt.BadgeLabel(this.firstText, this.secondText, this.modifier, this.handle, this.token, this.weight, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
