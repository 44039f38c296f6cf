package app.live.ui;

import java.util.List;

public abstract class AvatarPalette {
    /**
     * Nine fixed entries, built once at class load and shared. Positional lookups must stay within
     * 0 to 8.
     */
    public static final List gradientColors = s8.n_2
        .c0(
            new T0.w_2[]{
                new T0.w_2(T0.O_2.d(4293469311L)),
                new T0.w_2(T0.O_2.d(4287323382L)),
                new T0.w_2(T0.O_2.d(4282097144L)),
                new T0.w_2(T0.O_2.d(4279747490L)),
                new T0.w_2(T0.O_2.d(4294944317L)),
                new T0.w_2(T0.O_2.d(4294925434L)),
                new T0.w_2(T0.O_2.d(4284704497L)),
                new T0.w_2(T0.O_2.d(4278241363L)),
                new T0.w_2(T0.O_2.d(4294933016L))
            }
        );
}
