package app.navigation;

import L2.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitialLoader implements Function0 {
    public final int variant;
    public final G_2 navigator;

    public InitialLoader(G_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Variant 0 passes "notifications"; every other value passes "games". AppNavHost builds it
        // with 0.
        switch (variant) {
            case 0:
                G_2.k(navigator, "notifications", null, 6);
                return Unit.INSTANCE;
            default:
                G_2.k(navigator, "games", null, 6);
                return Unit.INSTANCE;
        }
    }
}
