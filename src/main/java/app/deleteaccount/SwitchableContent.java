/*
 * Content lambda with three variants chosen by kind. Kind 0 shows a SelectRow driven by an integer
 * state, and kinds 1 and 2 pass a style and two keyed slot lambdas to w0.v_2.b for the gift sheet
 * and the shop. Each branch skips its work when Compose reports unchanged inputs.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.dispatch.GameSelectRow;
import app.gift.sheet.GiftSheetDefaults;
import app.gift.sheet.TopBarContent;
import app.live.room.LiveScreenContent;
import app.navigation.NavBackAction;
import app.shop.ui.ShopDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    public final int kind;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * Must hold a Number for kind 0; kinds 1 and 2 hand it on to TopBarContent.
     */
    public final State state;

    public SwitchableContent(Function0 primaryAction, Function0 secondaryAction, MutableState state, int kind) {
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // Low two bits equal to 2 with a skipping composer skips the group; for example,
                // changed 2 skips, while 0 or 3 renders.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A non-Number value throws ClassCastException, and null throws
                    // NullPointerException.
                    int intValue = ((Number) state.getValue()).intValue();
                    Function0 secondaryAction = this.secondaryAction;
                    GameSelectRow.SelectRow(primaryAction, secondaryAction, intValue, null, composer2, 0, 8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Slots are built with I0.c_2.c from a key, a content object and the composer.
                    // The first wraps NavBackAction around primaryAction, and the second is a
                    // TopBarContent of variant 0 holding the secondary action and the state.
                    w0.v_2.b(GiftSheetDefaults.style, null,
                            I0.c_2.c(1697571820, new NavBackAction(primaryAction, 20), composer2),
                            I0.c_2.c(2027741667, new TopBarContent(this.secondaryAction, state, 0), composer2),
                            0.0F, null, null, composer2, 3462, 242);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Differs from kind 1 only in the style, the first slot's content and the
                    // TopBarContent variant, which is 1 here.
                    w0.v_2.b(ShopDefaults.style, null,
                            I0.c_2.c(-2097056934, new LiveScreenContent(primaryAction, 8), composer2),
                            I0.c_2.c(-1657616125, new TopBarContent(this.secondaryAction, state, 1), composer2),
                            0.0F, null, null, composer2, 3462, 242);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
