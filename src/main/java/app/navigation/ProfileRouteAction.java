package app.navigation;

import L2.G_2;

import app.util.StringConcatHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileRouteAction implements Function1 {
    public final int variant;
    public final G_2 navigator;

    public ProfileRouteAction(G_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object obj) {
        int variant = this.variant;
        // The argument is cast to Integer, so any other type fails here.
        int value = ((Integer) obj).intValue();
        // Variant 0 builds "live_host/" with the id and passes NavAction 18 to navigator.i. Other
        // variants build "profile/" with the id and use G_2.k.
        switch (variant) {
            case 0: {
                String route = StringConcatHelper.concat(value, "live_host/");
                NavAction action = new NavAction(18);
                this.navigator.i(action, route);
                return Unit.INSTANCE;
            }
            default: {
                String route = StringConcatHelper.concat(value, "profile/");
                G_2.k(this.navigator, route, null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
