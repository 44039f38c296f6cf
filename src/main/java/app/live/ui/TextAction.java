package app.live.ui;

import app.dispatch2.AppUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor order picks the target. The callback-second constructor gives kind 0
 * (TextButton), and the state-second one gives kind 1 (TextLink).
 */
public final class TextAction implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 callback;
    public final Modifier state;
    public final int flags;
    public final int extra;

    public TextAction(String text, Function0 callback, Modifier state, int flags, int extra) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        Composer parentState = (Composer) input;
        switch (this.kind) {
            case 0: {
                // flags gets bit 0 forced before updateChangedFlags, and extra passes through unchanged. Both
                // targets take the two ints first and the text last.
                int nextFlags = this.flags | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                int callbackKey = this.extra;
                LoadingIndicator.TextButton(
                    nextFlags,
                    callbackKey,
                    parentState,
                    callback,
                    state,
                    text
                );
                return Unit.INSTANCE;
            }
            default: {
                int nextFlags = this.flags | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                int remaining = this.extra;
                AppUtils.TextLink(
                    nextFlags,
                    remaining,
                    parentState,
                    callback,
                    state,
                    text
                );
                return Unit.INSTANCE;
            }
        }
    }

    public TextAction(String text, Modifier state, Function0 onDismiss, int flags, int extra) {
        this.kind = 1;
        this.text = text;
        this.state = state;
        this.callback = onDismiss;
        this.flags = flags;
        this.extra = extra;
    }
}
