/*
 * Supplies five fixed composable contents, selected by kind: "Games" text, a back arrow icon,
 * "All" text, a leave-game prompt and a round-end warning. Each is a shared singleton, so the
 * wrapping composable lambdas elsewhere can reference one instance. On invoke the first argument
 * is the Composer and the second is the changed-flags int. Each branch either skips when nothing
 * changed or draws its label.
 */
package app.game;

import androidx.compose.runtime.Composer;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compat.ComposeBridge;

public final class MenuLabelContent implements Function2 {
    public static final MenuLabelContent backContent = new MenuLabelContent(1);
    public static final MenuLabelContent allContent = new MenuLabelContent(2);
    public static final MenuLabelContent leaveContent = new MenuLabelContent(3);
    public static final MenuLabelContent roundEndContent = new MenuLabelContent(4);
    /**
     * Kind 0 is declared last, but field order does not matter here because each kind is fixed at
     * construction.
     */
    public static final MenuLabelContent gamesContent = new MenuLabelContent(0);
    public final int kind;

    public MenuLabelContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch skips recomposition when its inputs are unchanged
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits equal 2 and the composer allows skipping. For
                // example, flags 2 may skip, while 3 or 0 always redraw the text.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ComposeBridge.text("Games", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The back arrow icon is drawn with "Back" passed as its second argument, and
                    // no text is drawn in this branch.
                    ComposeBridge.icon(ComposeUtils.getArrowBackIcon(), "Back", null, 0L, composer2, 48, 12);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    ComposeBridge.text("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    ComposeBridge.text("Leave the game?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                }
            // Kind 4, and any kind above 3, shows the round-end warning about losing a placed bet.
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    ComposeBridge.text("Your current round will end and any bet you have placed is lost.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                }
        }
        // Every branch breaks out of the switch, so all five kinds return Unit from here.
        return Unit.INSTANCE;
    }
}
