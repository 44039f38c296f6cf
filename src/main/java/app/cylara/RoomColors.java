/*
 * Holds the room screens' colors as static constants: packed long colors set in the static block,
 * two of which come from ThemeColors, and boxed Color objects for the side menu built when their
 * declarations run.
 */
package app.cylara;

import androidx.compose.ui.graphics.Color;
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
    // The side menu's entries, as the Color objects its Kotlin code (MenuContent) reads.
    public static final Color rank = (Color) ColorBox.of(0xFFF59E0BL);
    public static final Color rewards = (Color) ColorBox.of(0xFFEC4899L);
    public static final Color store = (Color) ColorBox.of(0xFF8B5CF6L);
    public static final Color vip = (Color) ColorBox.of(0xFFEAB308L);
    public static final Color wallet = (Color) ColorBox.of(0xFF22C55EL);
    public static final Color neutral = (Color) ColorBox.of(0xFF64748BL);

    static {
        $stable = 0;
        primary = ThemeColors.primary();
        // accent uses the same ARGB literal as wallet, and highlight the same as rank.
        accent = ColorKt.Color(0xFF22C55EL);
        background = ColorKt.Color(0xFF3B82F6L);
        highlight = ColorKt.Color(0xFFF59E0BL);
        border = ThemeColors.borderSubtle();
        muted = ColorKt.Color(0xFF94A3B8L);
    }
}
