/*
 * Wraps a composable that takes a boolean into a Function2 that receives a Composer and an int.
 * Kind 0 draws the generic game icon and any other kind draws the divider content.
 */
package app.game;

import A0.d_2;
import androidx.compose.runtime.Composer;
import app.divider.DividerColor;
import app.live.ui3.LiveComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int flags;

    /**
     * The first int is the flags and the second is the kind, so callers must not swap them.
     */
    public ToggleContent(boolean z, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Here the flags come first, the Composer second and the boolean last, unlike the
                // other wrappers. The flags have their low bit forced on.
                LiveComposablesKt.GenericGameIcon(d_2.e0(this.flags | 1), (Composer) obj, this.enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                DividerColor.Content(d_2.e0(this.flags | 1), (Composer) obj, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
