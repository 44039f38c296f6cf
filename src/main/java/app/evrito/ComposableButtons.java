/*
 * Draws one of five small pieces of battle UI, picked by the kind given at construction: kind 0 a
 * white 18-unit close icon described as "Leave", kinds 1 and 2 plain dialog texts, kind 3 the bold
 * white "PK Arena" title, and any other kind a white back arrow. The five public static instances
 * cover kinds 0 to 4, and BattleButtonStyles and BattleButtonStyles2 wrap them in composable
 * lambdas. Every branch casts its arguments to a Composer and a Number and first applies the same
 * skip test, so a skipped call draws nothing.
 */
package app.evrito;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import app.compat.ComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableButtons implements Function2 {
    /**
     * Apart from kind these objects hold no fields, so one shared instance can back any number of
     * lambdas.
     */
    public static final ComposableButtons leaveButton = new ComposableButtons(0);
    public static final ComposableButtons endBattleDialog = new ComposableButtons(1);
    public static final ComposableButtons higherScoreDialog = new ComposableButtons(2);
    public static final ComposableButtons pkArenaTitle = new ComposableButtons(3);
    public static final ComposableButtons backButton = new ComposableButtons(4);

    /**
     * Selects the branch in invoke: 0 to 3 have their own case, and every other value, including
     * negatives, falls to the back-icon default.
     */
    public final int kind;

    public ComposableButtons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // Skip test: when the low two bits of flags are exactly 2 and the composer reports
                // skipping, the group is closed with skipToGroupEnd and nothing is drawn. For
                // example, flags 6 gives 6 & 3 = 2 and may skip, while flags 3 gives 3 and always
                // draws.
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The close icon comes from the Material filled icon set, and size 18 is applied
                // through ComposeBridge.size on Modifier.Companion.
                ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);
                long tint = ColorKt.Color(0xFFFFFFFFL);
                // "Leave" is the icon's content description. The tint is white, the same colour
                // value used by the title and back icon.
                ComposeBridge.icon(
                        icon,
                        "Leave",
                        ComposeBridge.size(Modifier.Companion, 18),
                        tint,
                        composer2,
                        3504,
                        0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A text-only call: every styling argument is null, zero or false, and only the
                // string differs from kind 2's call.
                ComposeBridge.text(
                        "End the battle?",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        6,
                        0,
                        131070);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same argument list as kind 1 apart from the sentence.
                ComposeBridge.text(
                        "The host with the higher score wins.",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        6,
                        0,
                        131070);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Passes white as colour and a bold weight, unlike kinds 1 and 2. Keep it in step
                // with the icon tints if that colour changes.
                ComposeBridge.text(
                        "PK Arena",
                        null,
                        ColorKt.Color(0xFFFFFFFFL),
                        0L,
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        196998,
                        0,
                        131034);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Default branch: the arrow comes from ComposeUtils.getArrowBackIcon. Unlike kind
                // 0, the modifier is null and no size is set here, while the tint is the same
                // white as the other elements.
                ComposeBridge.icon(
                        app.ui.screens.ComposeUtils.getArrowBackIcon(),
                        "Back",
                        null,
                        ColorKt.Color(0xFFFFFFFFL),
                        composer2,
                        3120,
                        4);
                return Unit.INSTANCE;
            }
        }
    }
}
