/*
 * Emits one small piece of a live-stream dialog, chosen by index. The pieces are a thin rounded
 * bar, a close icon, two escaped text glyphs and three fixed text lines. The seven shared
 * instances cover indices 0 to 6, with index 6 taking the default branch. Every branch first
 * checks whether the composer may skip, and each returns Unit.
 */
package app.live.room;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import app.compat.ComposeBridge;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class StreamDialogContent implements Function2 {
    /**
     * Index 0; LiveComposables wraps this instance in its shared composable lambda.
     */
    public static final StreamDialogContent ToolbarContent = new StreamDialogContent(0);
    public static final StreamDialogContent CloseIcon = new StreamDialogContent(1);
    public static final StreamDialogContent BlockedEmoji = new StreamDialogContent(2);
    public static final StreamDialogContent LiveClosedText = new StreamDialogContent(3);
    public static final StreamDialogContent EndStreamTitle = new StreamDialogContent(4);
    public static final StreamDialogContent DisconnectWarning = new StreamDialogContent(5);
    public static final StreamDialogContent CelebrationEmoji = new StreamDialogContent(6);
    /**
     * Any index other than 0 to 5 falls into the default branch. A new instance with, say, 9
     * therefore renders the same as CelebrationEmoji.
     */
    public final int index;

    public StreamDialogContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // As in the other branches, a changed value whose low two bits equal 2, together
                // with a skipping composer, means no emission, only skipToGroupEnd.
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // The modifier chain applies padding before width and height, so the bar's own
                    // size excludes that spacing. It also applies clip before background, so the
                    // white fill is cut to the rounded shape.
                    Modifier.Companion modifier = Modifier.Companion;
                    float bottomPadding;
                    // height and bottomPadding both start at 4 but are separate locals, so
                    // changing one does not change the other.
                    float height = bottomPadding = 4;
                    // 10 and 4 are the padding values and 36 the width value. The bar is drawn
                    // in white at alpha 0.35 and clipped with corner value 2.
                    BoxKt.Box(ComposeBridge.background(ClipKt.clip(ComposeBridge.height(ComposeBridge.width(ComposeBridge.padding(modifier,
                            0.0F, 10, 0.0F, bottomPadding), 36), height), ComposeBridge.roundedCornerShape(2)), ComposeBridge.copy(ColorKt.Color(0xFFFFFFFFL), 0.35F), RectangleShapeKt.getRectangleShape()), (Composer) composer,
                            0);
                }
                return unit;
            case 1:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Icon with content description Close at size 18, tinted white.
                    ImageVector closeIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long tint = ColorKt.Color(0xFFFFFFFFL);
                    ComposeBridge.icon(closeIcon, "Close", ComposeBridge.size(Modifier.Companion, 18), tint, (Composer) composer, 3504, 0);
                }
                return unit;
            case 2:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Escaped text at 28 sp with the default style; only this branch sets a font
                    // size.
                    ComposeBridge.text("\ud83d\udeab", null, 0L, TextUnitKt.getSp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 3078, 0, 131062);
                }
                return unit;
            case 3:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Cases 3 to 5 are identical apart from the string, each using default text
                    // styling.
                    ComposeBridge.text("Live closed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                }
                return unit;
            case 4:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    ComposeBridge.text("End your stream?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                }
                return unit;
            case 5:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    ComposeBridge.text("Viewers will be disconnected right away.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                }
                return unit;
            default:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Only this branch reads a text style from the composer: headlineMedium of
                    // LocalTypography.
                    ComposeBridge.text("\ud83c\udf89", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((Composer) composer).consume(TypographyKt.getLocalTypography())).getHeadlineMedium(), (Composer) composer, 6, 0, 65534);
                }
                return unit;
        }
    }
}
