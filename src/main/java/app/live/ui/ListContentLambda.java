package app.live.ui;

import app.deleteaccount.SocialLinksKt;
import app.live.room.LiveRoomScreenKt;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int mode;
    public final List items;
    public final Function1 callback;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;

    /**
     * The parameter order differs from the order invoke passes the values on, which is items,
     * callback, modifier.
     */
    public ListContentLambda(int flags, int changedFlags, int mode, Function1 callback, Modifier modifier, List items) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.modifier = modifier; this.flags = flags; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags1 = changedFlags;
        // Modes 1 and 2 share a target. Any mode outside 0 to 3, negatives included, goes to
        // ViewerPicker.
        switch (mode) {
            case 0: {
                // Only flags gets its low bit set; changedFlags is passed on as it is.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HeartAnimations.HeartsOverlay(items, callback, modifier, composer, flags2, flags1);
                break;
            }
            case 1:
            case 2: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SocialLinksKt.SocialLinksRow(items, callback, modifier, composer, flags2, flags1);
                break;
            }
            case 3: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LiveRoomScreenKt.showRewardLines(items, callback, modifier, composer, flags2, flags1);
                break;
            }
            default: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LiveRoomScreenKt.ViewerPicker(items, callback, modifier, composer, flags2, flags1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
