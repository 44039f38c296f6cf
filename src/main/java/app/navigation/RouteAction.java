package app.navigation;

import L2.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Numbering is separate from NavRouteAction, and the same number can lead elsewhere: 26 here is
 * "create_audio_room", but in NavRouteAction it is "host_withdraw".
 */
public final class RouteAction implements Function0 {
    public final int variant;
    public final G_2 navigator;

    public RouteAction(G_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Some targets repeat: 4 and 16 pass "support", 3 and 9 "host_rewards", 19 and 23
        // "buy_coins". Variant 0 and any value outside 0..28 pass "leaderboard", so AppNavHost's
        // 29 lands there.
        switch (variant) {
            case 0:
                G_2.k(navigator, "leaderboard", null, 6);
                return Unit.INSTANCE;
            case 1:
                G_2.k(navigator, "agency", null, 6);
                return Unit.INSTANCE;
            case 2:
                G_2.k(navigator, "coin_seller", null, 6);
                return Unit.INSTANCE;
            case 3:
                G_2.k(navigator, "host_rewards", null, 6);
                return Unit.INSTANCE;
            case 4:
                G_2.k(navigator, "support", null, 6);
                return Unit.INSTANCE;
            case 5:
                G_2.k(navigator, "settings", null, 6);
                return Unit.INSTANCE;
            case 6:
                G_2.k(navigator, "notifications", null, 6);
                return Unit.INSTANCE;
            case 7:
                // "welcome" (7, 18, 21, 22) and "main" (10) use AppNavHostKt.navigateTo instead of
                // G_2.k.
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 8:
                G_2.k(navigator, "edit_profile", null, 6);
                return Unit.INSTANCE;
            case 9:
                G_2.k(navigator, "host_rewards", null, 6);
                return Unit.INSTANCE;
            case 10:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 11:
                G_2.k(navigator, "forgot_password", null, 6);
                return Unit.INSTANCE;
            case 12: {
                // Only variant 12 passes a NavAction, built with 14, to navigator.i together with
                // "register".
                NavAction action = new NavAction(14);
                navigator.i(action, "register");
                return Unit.INSTANCE;
            }
            case 13:
                G_2.k(navigator, "host_apply", null, 6);
                return Unit.INSTANCE;
            case 14:
                G_2.k(navigator, "host_earnings", null, 6);
                return Unit.INSTANCE;
            case 15:
                G_2.k(navigator, "change_password", null, 6);
                return Unit.INSTANCE;
            case 16:
                G_2.k(navigator, "support", null, 6);
                return Unit.INSTANCE;
            case 17:
                G_2.k(navigator, "delete_account", null, 6);
                return Unit.INSTANCE;
            case 18:
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 19:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 20:
                G_2.k(navigator, "support_new", null, 6);
                return Unit.INSTANCE;
            case 21:
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 22:
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 23:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 24:
                G_2.k(navigator, "gift_history", null, 6);
                return Unit.INSTANCE;
            case 25:
                G_2.k(navigator, "vip", null, 6);
                return Unit.INSTANCE;
            case 26:
                G_2.k(navigator, "create_audio_room", null, 6);
                return Unit.INSTANCE;
            case 27:
                G_2.k(navigator, "wallet", null, 6);
                return Unit.INSTANCE;
            case 28:
                G_2.k(navigator, "search", null, 6);
                return Unit.INSTANCE;
            default:
                G_2.k(navigator, "leaderboard", null, 6);
                return Unit.INSTANCE;
        }
    }
}
