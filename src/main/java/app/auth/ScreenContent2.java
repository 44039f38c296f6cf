/*
 * Holds four fixed composable bodies selected by $switching_field. The static instances
 * SearchScreen, IconScreen, ChangePasswordScreen and BackScreen fix the values 0 to 3, so callers
 * share them instead of building new ones.
 */
package app.auth;

import A0.v_2;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.b_2;
import w0.H0_2;
import w0.O3_2;

public final class ScreenContent2 implements Function2 {
    public static final ScreenContent2 BackScreen;
    public static final ScreenContent2 ChangePasswordScreen;
    public static final ScreenContent2 IconScreen;
    public static final ScreenContent2 SearchScreen;
    public final int $switching_field;

    static {
        SearchScreen = new ScreenContent2(0);
        IconScreen = new ScreenContent2(1);
        ChangePasswordScreen = new ScreenContent2(2);
        BackScreen = new ScreenContent2(3);
    }

    public ScreenContent2(int i) {
        this.$switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips drawing when nothing changed and the composer allows skipping.
        switch (this.$switching_field) {
            case 0:
                v_2 composer = (v_2) obj;
                // The low two bits of the changed mask decide the check. A mask of 2 or 6 gives 2
                // and defers to composer.G(), while 3 gives 3 and goes straight on to the draw
                // call.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                    return Unit.INSTANCE;
                }
                // Cases 0 and 2 differ only in the string passed to O3_2.b, Search versus Change
                // password; every other argument is identical.
                O3_2.b("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                v_2 composer2 = (v_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.G()) {
                    composer2.V();
                    return Unit.INSTANCE;
                }
                // Case 1 passes b_2.k() with a null second argument, while the default passes
                // getArrowBackIcon() with Back in that position; the trailing 48 and 12 are the
                // same in both.
                H0_2.b(b_2.k(), null, null, 0L, composer2, 48, 12);
                return Unit.INSTANCE;
            case 2:
                v_2 composer3 = (v_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.G()) {
                    composer3.V();
                    return Unit.INSTANCE;
                }
                O3_2.b("Change password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return Unit.INSTANCE;
            default:
                v_2 composer4 = (v_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.G()) {
                    composer4.V();
                    return Unit.INSTANCE;
                }
                H0_2.b(ComposeUtils.getArrowBackIcon(), "Back", null, 0L, composer4, 48, 12);
                return Unit.INSTANCE;
        }
    }
}
