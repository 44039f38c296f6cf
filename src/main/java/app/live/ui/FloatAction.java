package app.live.ui;

import app.ui.common.DividerColor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatAction implements Function2 {
    public final String name;
    public final Modifier state;
    public final boolean enabled;
    public final int count;
    public final float scale;
    public final Function0 callback;
    public final int width;
    public final int height;

    /**
     * The flags parameter is stored in height and later passed as the last argument of
     * ProgressButton.
     */
    public FloatAction(
        String code,
        Modifier modifier,
        boolean enabled,
        int count,
        float scale,
        Function0 accept,
        int width,
        int flags
    ) {
        this.name = code;
        this.state = modifier;
        this.enabled = enabled;
        this.count = count;
        this.scale = scale;
        this.callback = accept;
        this.width = width;
        this.height = flags;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        Composer parentState = (Composer) input;
        // width acts as the flag word here, with its lowest bit forced on, so width 4 becomes 5
        // before updateChangedFlags.
        int nextFlags = width | 1;
        nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
        int callbackKey = height;
        DividerColor.ProgressButton(
            name,
            state,
            enabled,
            count,
            scale,
            callback,
            parentState,
            nextFlags,
            callbackKey
        );
        return Unit.INSTANCE;
    }
}
