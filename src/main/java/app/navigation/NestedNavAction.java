/*
 * Wraps a navigation step instead of running it: invoke builds a fresh action over the controller
 * and passes it to onNavigate. onNavigate receives a NavRouteAction for "go_live" when variant is
 * 0, and a RouteAction for "create_audio_room" for any other variant.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NestedNavAction implements Function0 {
    public final int variant;
    public final Function1 onNavigate;
    public final NavHostController navigator;

    public NestedNavAction(Function1 onNavigate, NavHostController navigator, int variant) {
        this.variant = variant;
        this.onNavigate = onNavigate;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0: {
                NavRouteAction routeAction = new NavRouteAction(navigator, 1);
                onNavigate.invoke(routeAction);
                return Unit.INSTANCE;
            }
            default: {
                // AppNavHost uses this branch, through variant 1, for its coin store callback.
                RouteAction routeAction = new RouteAction(navigator, 26);
                onNavigate.invoke(routeAction);
                return Unit.INSTANCE;
            }
        }
    }
}
