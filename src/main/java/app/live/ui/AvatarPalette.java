/*
 * Holds a fixed list of nine Compose colors, each built from a packed long by ColorKt.Color and
 * passed through ComposeBridge.boxColor before CollectionsKt.listOf wraps the array.
 */
package app.live.ui;

import app.compat.ComposeBridge;
import java.util.List;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;

public abstract class AvatarPalette {
    /**
     * Built once during class initialization, and its nine entries keep the order of the array
     * literal.
     */
    public static final List gradientColors = CollectionsKt
        .listOf(
            new Color[]{
                ComposeBridge.boxColor(ColorKt.Color(4293469311L)),
                ComposeBridge.boxColor(ColorKt.Color(4287323382L)),
                ComposeBridge.boxColor(ColorKt.Color(4282097144L)),
                ComposeBridge.boxColor(ColorKt.Color(4279747490L)),
                ComposeBridge.boxColor(ColorKt.Color(4294944317L)),
                ComposeBridge.boxColor(ColorKt.Color(4294925434L)),
                ComposeBridge.boxColor(ColorKt.Color(4284704497L)),
                ComposeBridge.boxColor(ColorKt.Color(4278241363L)),
                ComposeBridge.boxColor(ColorKt.Color(4294933016L))
            }
        );
}
