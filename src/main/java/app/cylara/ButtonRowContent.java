package app.cylara;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.components.BadgeImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls BadgeImageKt.ButtonRow again with the captured arguments.
 */
public final class ButtonRowContent implements Function2 {

    public final ImageVector icon;

    public final String text;

    public final String secondaryText;

    public final boolean enabled;

    public final long color;

    public final int count;

    public final Shape style;

    public final Function0 onClick;

    public ButtonRowContent(ImageVector icon, String text, String secondaryText, boolean enabled, long color, int count, Shape style, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.color = color;
        this.count = count;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Declared after the constructor, but assigned in it like the other final fields.
     */
    public final int changed;

    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Only changed gets bit 0 set. defaults is passed unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BadgeImageKt.ButtonRow(this.icon, this.text, this.secondaryText, this.enabled, this.color, this.count, this.style, this.onClick, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
