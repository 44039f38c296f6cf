package app.live.ui;

import java.util.List;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;

public abstract class AvatarPalette {
    /**
     * Nine fixed entries, built once at class load and shared. Positional lookups must stay within
     * 0 to 8.
     */
    public static final List gradientColors = CollectionsKt
        .listOf(
            new Color[]{
                new T0.w_2(ColorKt.Color(4293469311L)),
                new T0.w_2(ColorKt.Color(4287323382L)),
                new T0.w_2(ColorKt.Color(4282097144L)),
                new T0.w_2(ColorKt.Color(4279747490L)),
                new T0.w_2(ColorKt.Color(4294944317L)),
                new T0.w_2(ColorKt.Color(4294925434L)),
                new T0.w_2(ColorKt.Color(4284704497L)),
                new T0.w_2(ColorKt.Color(4278241363L)),
                new T0.w_2(ColorKt.Color(4294933016L))
            }
        );
}
