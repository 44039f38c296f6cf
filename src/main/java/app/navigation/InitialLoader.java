/*
 * Navigates the stored controller when invoked: variant 0 goes to "notifications" and every other
 * variant goes to "games", both using the plain navigate(route) call with no options.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitialLoader implements Function0 {
    /**
     * AppNavHost builds this with variant 0 for its notifications callback.
     */
    public final int variant;
    public final NavHostController navigator;

    public InitialLoader(NavHostController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                navigator.navigate("notifications");
                return Unit.INSTANCE;
            default:
                navigator.navigate("games");
                return Unit.INSTANCE;
        }
    }
}
