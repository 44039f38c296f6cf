/*
 * Maps a fixed variant number to one navigation step on the stored controller. Most variants call
 * navigate with a constant route. Variants 2, 3, 4, 6, 7, 9, 14 and 23 go through
 * AppNavHostKt.navigateTo, variant 0 pops the back stack, and variant 24 adds a NavAction. Many
 * numbers share a route, so the caller's number, not the route, identifies the case;
 * NestedNavAction builds variant 1 for "go_live".
 */
package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class NavRouteAction implements Function0 {
    /**
     * Read on each invoke; any value outside 0 to 28 lands on the default branch, which navigates
     * to "store".
     */
    public final int variant;
    /**
     * Target of every branch. If its graph has no destination for the chosen route,
     * NavController.navigate throws IllegalArgumentException.
     */
    public final NavHostController navigator;

    public NavRouteAction(NavHostController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0 takes no route; it only calls popBackStack() on the navigator.
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navigator.navigate("go_live");
                return Unit.INSTANCE;
            case 2:
                // "welcome" and "main" go through AppNavHostKt.navigateTo rather than navigate(route).
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 3:
                // Variants 3, 4, 6, 7, 9, 14 and 23 all reach "main" in the same way.
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 4:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 5:
                // Variants 5, 8, 10, 11, 15, 16, 22 and 25 all open "buy_coins"; edit a single
                // case only when that number's own callers should change.
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 6:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 7:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 8:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 9:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 10:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 11:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 12:
                // Variants 12 and 13 open "register" and "password_login" with plain navigate,
                // while variant 24 reaches "password_login" with extra options.
                navigator.navigate("register");
                return Unit.INSTANCE;
            case 13:
                navigator.navigate("password_login");
                return Unit.INSTANCE;
            case 14:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 15:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 16:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 17:
                // Variants 17 to 21 each open a different route; variant 26 repeats the
                // "host_withdraw" route of variant 18.
                navigator.navigate("transactions");
                return Unit.INSTANCE;
            case 18:
                navigator.navigate("host_withdraw");
                return Unit.INSTANCE;
            case 19:
                navigator.navigate("deposit_history");
                return Unit.INSTANCE;
            case 20:
                navigator.navigate("agency_manager");
                return Unit.INSTANCE;
            case 21:
                navigator.navigate("agency_apply");
                return Unit.INSTANCE;
            case 22:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 23:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 24: {
                // Unlike the other cases, this passes a NavAction built with 12 to navigator.navigate
                // along with the route.
                NavAction action = new NavAction(12);
                navigator.navigate("password_login", (Function1) action);
                return Unit.INSTANCE;
            }
            case 25:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 26:
                navigator.navigate("host_withdraw");
                return Unit.INSTANCE;
            case 27:
                navigator.navigate("vip");
                return Unit.INSTANCE;
            default:
                navigator.navigate("store");
                return Unit.INSTANCE;
        }
    }
}
