package app.cylara;

import androidx.compose.ui.graphics.ColorKt;
import app.theme.ThemeColors;

/** Color palette of the audio room screens. */
public final class RoomColors {
    public static final int $stable;
    public static final long primary;
    public static final long accent;
    public static final long background;
    public static final long highlight;
    public static final long border;
    public static final long muted;

    static {
        $stable = 0;
        // primary and border come from ThemeColors. Changing the theme changes these colors too.
        primary = ThemeColors.primary();
        // Each value is a packed ARGB long. The leading 0xFF byte makes the color fully opaque.
        accent = ColorKt.Color(0xFF22C55EL);
        background = ColorKt.Color(0xFF3B82F6L);
        highlight = ColorKt.Color(0xFFF59E0BL);
        border = ThemeColors.borderSubtle();
        muted = ColorKt.Color(0xFF94A3B8L);
    }
}
