package app.live.ui;

import app.auth.AuthComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The font-first constructor gives kind 1 (AuthTextButton), and the name-first one gives kind 0
 * (StyledTextButton). Swapping argument order therefore swaps the target.
 */
public final class ColumnAction implements Function2 {
    public final int kind;
    public final ImageVector state;
    public final String name;
    public final Function0 callback;
    public final Modifier state2;
    public final int flags;
    public final int width;

    public ColumnAction(ImageVector font, String name, Function0 onDismiss, Modifier modifier, int flags, int width) {
        this.kind = 1;
        this.state = font;
        this.name = name;
        this.callback = onDismiss;
        this.state2 = modifier;
        this.flags = flags;
        this.width = width;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        Composer parentState = (Composer) input;
        switch (this.kind) {
            case 0: {
                // Both branches pass the same values in the same order, and only the callee
                // differs. flags gets bit 0 forced, while width is passed unchanged.
                int nextFlags = this.flags | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                String text = name;
                Function0 callback2 = callback;
                Modifier modifier = state2;
                ImageVector font = state;
                LoadingIndicator.StyledTextButton(nextFlags, width, parentState, callback2, modifier, font, text);
                return Unit.INSTANCE;
            }
            default: {
                int nextFlags = this.flags | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                ImageVector font = state;
                String text = name;
                Function0 handler = callback;
                Modifier modifier = state2;
                AuthComponents.AuthTextButton(nextFlags, width, parentState, handler, modifier, font, text);
                return Unit.INSTANCE;
            }
        }
    }

    public ColumnAction(String name, Function0 onBack, Modifier modifier, ImageVector font, int flags, int width) {
        this.kind = 0;
        this.name = name;
        this.callback = onBack;
        this.state2 = modifier;
        this.state = font;
        this.flags = flags;
        this.width = width;
    }
}
