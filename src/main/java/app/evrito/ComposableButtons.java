package app.evrito;

import A0.Composer;
import F8.Function2;
import r8.Unit;
import w0.H0_2;
import w0.O3_2;

/**
 * One Function2 class serves five composable bodies, and kind picks the body in invoke. Kinds 0 to
 * 3 match the first four static instances. Every other value, including 4, falls to the back icon.
 */
public final class ComposableButtons implements Function2 {
    public static final ComposableButtons leaveButton = new ComposableButtons(0);
    public static final ComposableButtons endBattleDialog = new ComposableButtons(1);
    public static final ComposableButtons higherScoreDialog = new ComposableButtons(2);
    public static final ComposableButtons pkArenaTitle = new ComposableButtons(3);
    public static final ComposableButtons backButton = new ComposableButtons(4);

    public final int kind;

    /**
     * kind is not checked. A value outside 0 to 4 still renders the back icon instead of failing.
     */
    public ComposableButtons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // Skips only when the low two bits of flags equal 2 and the composer reports
                // skipping. Flags 6 (binary 110) may skip; flags 7 never does, so the body is
                // emitted again.
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Z0.f_2 icon = u0.e_2.c();
                long tint = T0.w_2.d;
                // "Leave" is the icon's content description. The tint comes from T0.w_2.d, the
                // same colour value used by the title and back icon.
                H0_2.b(
                        icon,
                        "Leave",
                        androidx.compose.foundation.layout.d_2.n(M0.n_2.a, 18),
                        tint,
                        composer2,
                        3504,
                        0);
                return Unit.INSTANCE;
            }
            // Dialog title text. Only the string differs from kind 2.
            case 1: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                O3_2.b(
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
            // Same call shape as kind 1, with the rule text instead of the title.
            case 2: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                O3_2.b(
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
                // Passes T0.w_2.d as colour and z1.k.X, unlike kinds 1 and 2. Keep it in step with
                // the icon tints if that colour changes.
                O3_2.b(
                        "PK Arena",
                        null,
                        T0.w_2.d,
                        0L,
                        null,
                        z1.k.X,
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
            // Also catches every kind above 4.
            default: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Passes null where kind 0 passes a sized modifier, with "Back" as the content
                // description.
                H0_2.b(
                        app.ui.screens.ComposeUtils.getArrowBackIcon(),
                        "Back",
                        null,
                        T0.w_2.d,
                        composer2,
                        3120,
                        4);
                return Unit.INSTANCE;
            }
        }
    }
}
