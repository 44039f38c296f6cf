/*
 * Draws one of six small labels, chosen by kind: a faded hint text, a send icon, a leave icon, two
 * surrogate-pair strings in headline style, and a reward title. The six instances are built once
 * in the static block and shared. SeatComposables wraps kinds 0 and 1, and ButtonComposables wraps
 * kinds 2 to 5. Every branch casts the first argument to Composer and the flags to Number, and
 * returns Unit.INSTANCE.
 */
package app.cylara;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import app.compat.ComposeBridge;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardLabelContent implements Function2 {

    /**
     * Kind 0, wrapped by SeatComposables.lambda1.
     */
    public static final RewardLabelContent placeholderLabel;

    /**
     * Kind 1, wrapped by SeatComposables.lambda2.
     */
    public static final RewardLabelContent sendIcon;

    /**
     * Kind 2, wrapped by ButtonComposables.lambda10.
     */
    public static final RewardLabelContent leaveIcon;

    /**
     * Kind 3, wrapped by ButtonComposables.lambda12.
     */
    public static final RewardLabelContent giftEmoji;

    /**
     * Kind 4, wrapped by ButtonComposables.lambda13.
     */
    public static final RewardLabelContent rewardTitle;

    /**
     * Kind 5, wrapped by ButtonComposables.lambda2.
     */
    public static final RewardLabelContent celebrationEmoji;

    // Selects which label this instance draws.
    public final int kind;

    static {
        // Each instance stores only its kind. The number passed here decides which switch branch a
        // field draws, so it must match the branch that field is meant to draw.
        placeholderLabel = new RewardLabelContent(0);
        sendIcon = new RewardLabelContent(1);
        leaveIcon = new RewardLabelContent(2);
        giftEmoji = new RewardLabelContent(3);
        rewardTitle = new RewardLabelContent(4);
        celebrationEmoji = new RewardLabelContent(5);
    }

    public RewardLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of flags equal 2 and composer.getSkipping() returns true,
                // this branch calls composer.skipToGroupEnd() and draws nothing. Every case follows
                // the same pattern.
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text color is ComposeBridge.copy applied to opaque white with 0.5f,
                    // whereas case 2 tints with plain opaque white.
                    ComposeBridge.text("Say something\u2026", null, ComposeBridge.copy(ColorKt.Color(0xFFFFFFFFL), 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon comes from the auto-mirrored filled set, so it flips in
                    // right-to-left layouts. Its tint comes from ThemeColors.accent(), and no size
                    // modifier is passed.
                    ComposeBridge.icon(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), "Send", null, ThemeColors.accent(), composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A close icon sized 18 through ComposeBridge.size, with Leave as its content
                    // description and an opaque white tint.
                    ComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Leave", ComposeBridge.size(Modifier.Companion, 18), ColorKt.Color(0xFFFFFFFFL), composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 3 and 5 take their text style from headlineMedium of
                    // composer.consume(LocalTypography). Cases 0 and 4 pass null for the style.
                    ComposeBridge.text("\ud83c\udf81", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium(), composer, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Plain text with no explicit color, unlike the hint text in case 0.
                    ComposeBridge.text("Audio Board reward", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Handles kind 5 and any other value, so an unknown kind draws the same string as
            // celebrationEmoji.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridge.text("\ud83c\udf89", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium(), composer, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
