package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamAction implements Function2 {
    public final String title;
    public final Function1 callback;
    public final String subtitle;
    public final Modifier state;
    public final String label;
    public final ImageVector style;
    public final int width;
    public final int height;
    public final boolean visible;
    public final boolean enabled;
    public final int padding;
    public final boolean bold;
    public final String hint;
    public final int first;
    public final int second;
    public final int third;

    /**
     * The thirteen leading values are forwarded to InputField in constructor order. Reordering
     * parameters here silently shifts them into the wrong slots.
     */
    public ParamAction(
        String title, Function1 callback,
        String subtitle, Modifier state,
        String label, ImageVector style,
        int width, int height,
        boolean visible, boolean enabled,
        int padding, boolean bold,
        String hint, int first, int second,
        int third
    ) {
        this.title = title;
        this.callback = callback;
        this.subtitle = subtitle;
        this.state = state;
        this.label = label;
        this.style = style;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.enabled = enabled;
        this.padding = padding;
        this.bold = bold;
        this.hint = hint;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        Composer parentState = (Composer) input;
        // Only first gets its lowest bit forced on. second goes to updateChangedFlags as is, and third is passed
        // raw as the last argument.
        int nextFlags = this.first | 1;
        nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
        int secondFlags = RecomposeScopeImplKt.updateChangedFlags(this.second);
        int callbackKey = third;
        LoadingIndicator.InputField(
            title,
            callback,
            subtitle,
            state,
            label,
            style,
            width,
            height,
            visible,
            enabled,
            padding,
            bold,
            hint,
            parentState,
            nextFlags,
            secondFlags,
            callbackKey
        );
        return Unit.INSTANCE;
    }
}
