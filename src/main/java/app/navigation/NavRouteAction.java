package app.navigation;

import L2.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many routes. The variant passed to the constructor alone decides what invoke
 * does.
 */
public final class NavRouteAction implements Function0 {
    public final int variant;
    public final G_2 navigator;

    public NavRouteAction(G_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Several variants share a target: 5, 8, 10, 11, 15, 16, 22 and 25 all pass "buy_coins".
        // Any value outside 0..27, negatives included, falls to "store".
        switch (variant) {
            case 0:
                // Variant 0 takes no route; it only calls l() on the navigator.
                navigator.l();
                return Unit.INSTANCE;
            case 1:
                G_2.k(navigator, "go_live", null, 6);
                return Unit.INSTANCE;
            case 2:
                // "welcome" and "main" go through AppNavHostKt.navigateTo rather than G_2.k.
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 3:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 4:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 5:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 6:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 7:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 8:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 9:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 10:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 11:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 12:
                G_2.k(navigator, "register", null, 6);
                return Unit.INSTANCE;
            case 13:
                G_2.k(navigator, "password_login", null, 6);
                return Unit.INSTANCE;
            case 14:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 15:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 16:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 17:
                G_2.k(navigator, "transactions", null, 6);
                return Unit.INSTANCE;
            case 18:
                G_2.k(navigator, "host_withdraw", null, 6);
                return Unit.INSTANCE;
            case 19:
                G_2.k(navigator, "deposit_history", null, 6);
                return Unit.INSTANCE;
            case 20:
                G_2.k(navigator, "agency_manager", null, 6);
                return Unit.INSTANCE;
            case 21:
                G_2.k(navigator, "agency_apply", null, 6);
                return Unit.INSTANCE;
            case 22:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 23:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 24: {
                // Unlike the other cases, this passes a NavAction built with 12 to navigator.i
                // along with the route.
                NavAction action = new NavAction(12);
                navigator.i(action, "password_login");
                return Unit.INSTANCE;
            }
            case 25:
                G_2.k(navigator, "buy_coins", null, 6);
                return Unit.INSTANCE;
            case 26:
                G_2.k(navigator, "host_withdraw", null, 6);
                return Unit.INSTANCE;
            case 27:
                G_2.k(navigator, "vip", null, 6);
                return Unit.INSTANCE;
            default:
                G_2.k(navigator, "store", null, 6);
                return Unit.INSTANCE;
        }
    }
}
