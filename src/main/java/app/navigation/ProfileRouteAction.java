/*
 * Turns an integer id into a parameterized route on the stored controller; the route text is
 * produced by StringConcatHelper.concat from the id and a fixed prefix.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import app.util.StringConcatHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileRouteAction implements Function1 {
    public final int variant;
    public final NavHostController navigator;

    public ProfileRouteAction(NavHostController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be an Integer: null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        int value = ((Integer) obj).intValue();
        // Variant 0 builds "live_host/" with the id and passes NavAction 18 to navigator.navigate. Other
        // variants build "profile/" with the id and use navigate(route).
        switch (variant) {
            case 0: {
                String route = StringConcatHelper.concat(value, "live_host/");
                NavAction action = new NavAction(18);
                this.navigator.navigate(route, (Function1) action);
                return Unit.INSTANCE;
            }
            default: {
                String route = StringConcatHelper.concat(value, "profile/");
                // Reached by AppNavHost's profile callback, which is built with variant 1.
                this.navigator.navigate(route);
                return Unit.INSTANCE;
            }
        }
    }
}
