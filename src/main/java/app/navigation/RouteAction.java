/*
 * Maps a fixed variant number to one navigation step on the stored controller, with each of the 29
 * numbered cases naming its route. Most cases call navigate(route), the "welcome" and "main" cases
 * call AppNavHostKt.navigateTo, and only variant 12 adds a NavAction. AppNavHost caches variants
 * 24, 25, 27, 28 and 29 as callbacks, and NestedNavAction builds variant 26.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class RouteAction implements Function0 {
    /**
     * Any value outside 0 to 28, including the 29 that AppNavHost passes, falls to the default
     * branch and opens "leaderboard", the same route as variant 0.
     */
    public final int variant;
    public final NavHostController navigator;

    /**
     * The controller reference is stored as given, so every invoke navigates within whatever graph
     * that controller holds at that moment.
     */
    public RouteAction(NavHostController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                // Several routes have more than one number: "leaderboard" (0 and default),
                // "host_rewards" (3, 9), "support" (4, 16) and "buy_coins" (19, 23). Changing one
                // case leaves the other numbers for the same route as they are.
                navigator.navigate("leaderboard");
                return Unit.INSTANCE;
            case 1:
                navigator.navigate("agency");
                return Unit.INSTANCE;
            case 2:
                navigator.navigate("coin_seller");
                return Unit.INSTANCE;
            case 3:
                navigator.navigate("host_rewards");
                return Unit.INSTANCE;
            case 4:
                navigator.navigate("support");
                return Unit.INSTANCE;
            case 5:
                navigator.navigate("settings");
                return Unit.INSTANCE;
            case 6:
                navigator.navigate("notifications");
                return Unit.INSTANCE;
            case 7:
                // "welcome" (7, 18, 21, 22) and "main" (10) use AppNavHostKt.navigateTo instead of
                // navigate(route).
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 8:
                navigator.navigate("edit_profile");
                return Unit.INSTANCE;
            case 9:
                navigator.navigate("host_rewards");
                return Unit.INSTANCE;
            case 10:
                AppNavHostKt.navigateTo(navigator, "main");
                return Unit.INSTANCE;
            case 11:
                navigator.navigate("forgot_password");
                return Unit.INSTANCE;
            case 12: {
                // Only variant 12 passes a NavAction, built with 14, to navigator.navigate together with
                // "register".
                NavAction action = new NavAction(14);
                navigator.navigate("register", (Function1) action);
                return Unit.INSTANCE;
            }
            case 13:
                navigator.navigate("host_apply");
                return Unit.INSTANCE;
            case 14:
                navigator.navigate("host_earnings");
                return Unit.INSTANCE;
            case 15:
                navigator.navigate("change_password");
                return Unit.INSTANCE;
            case 16:
                navigator.navigate("support");
                return Unit.INSTANCE;
            case 17:
                navigator.navigate("delete_account");
                return Unit.INSTANCE;
            case 18:
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 19:
                // This is also the route of eight NavRouteAction variants.
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 20:
                navigator.navigate("support_new");
                return Unit.INSTANCE;
            case 21:
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 22:
                AppNavHostKt.navigateTo(navigator, "welcome");
                return Unit.INSTANCE;
            case 23:
                navigator.navigate("buy_coins");
                return Unit.INSTANCE;
            case 24:
                // Variants 24, 25 and 27 back AppNavHost's gift history, VIP and wallet callbacks.
                navigator.navigate("gift_history");
                return Unit.INSTANCE;
            case 25:
                navigator.navigate("vip");
                return Unit.INSTANCE;
            case 26:
                // Variant 26 is the action that NestedNavAction hands to onNavigate instead of
                // running it directly.
                navigator.navigate("create_audio_room");
                return Unit.INSTANCE;
            case 27:
                navigator.navigate("wallet");
                return Unit.INSTANCE;
            case 28:
                // Variant 28 backs AppNavHost's goToSearch callback.
                navigator.navigate("search");
                return Unit.INSTANCE;
            default:
                navigator.navigate("leaderboard");
                return Unit.INSTANCE;
        }
    }
}
