package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedAction implements Function2 {
    public final String name;
    public final Function0 callback;
    public final Modifier state;
    public final boolean flagA;
    public final boolean flagB;
    public final ImageVector style;
    public final int width;
    public final int height;

    public SizedAction(
        String name, Function0 callback, Modifier state,
        boolean flagA, boolean flagB, ImageVector style, int width, int height
    ) {
        this.name = name;
        this.callback = callback;
        this.state = state;
        this.flagA = flagA;
        this.flagB = flagB;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        Composer parentState = (Composer) input;
        // Despite its name, width is the flag word, with bit 0 set before updateChangedFlags. height is handed
        // through untouched as the final argument.
        int nextFlags = this.width | 1;
        nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
        LoadingIndicator.LabeledButton(
            name, callback, state,
            flagA, flagB, style,
            parentState,
            nextFlags,
            height
        );
        return Unit.INSTANCE;
    }
}
