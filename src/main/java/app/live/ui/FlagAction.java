package app.live.ui;

import app.image.BadgeImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * state holds an Modifier for kind 0 and the label String for kind 1. The cast in invoke relies on
 * which constructor built the instance.
 */
public final class FlagAction implements Function2 {
    public final int kind;
    public final int index;
    public final Object state;
    public final boolean enabled;
    public final int count;
    public final int extra;

    public FlagAction(int index, Modifier state, boolean enabled, int count, int extra) {
        this.kind = 0;
        this.index = index;
        this.state = state;
        this.enabled = enabled;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        Composer parentState = (Composer) input;
        switch (this.kind) {
            case 0: {
                // count serves as the flag word in both kinds. index and enabled are plain
                // arguments, and extra goes through untouched.
                int nextFlags = this.count | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                LoadingIndicator.IndexedIndicator(index, (Modifier) state, enabled, parentState, nextFlags, extra);
                return Unit.INSTANCE;
            }
            default: {
                int nextFlags = count | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                BadgeImageKt.BadgeImage((String) state, index, enabled, parentState, nextFlags, extra);
                return Unit.INSTANCE;
            }
        }
    }

    public FlagAction(String label, int index, boolean enabled, int count, int extra) {
        this.kind = 1;
        this.state = label;
        this.index = index;
        this.enabled = enabled;
        this.count = count;
        this.extra = extra;
    }
}
