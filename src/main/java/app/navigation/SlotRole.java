package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.auth.SplashScreenKt;
import app.auth.WelcomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of three routes registered by ContentBuilder: kind 1 "splash", 2 "welcome", and kind 0
 * "live_host/{roomId}" (the live room as host, NavComposables kind 0), which joins with the live
 * room's screen.
 */
public final class SlotRole implements Function4 {
    public final NavHostController navigator;
    public final int kind;

    public SlotRole(NavHostController navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        switch (this.kind) {
            case 0:
                LiveHostRoute.LiveHostRoom(this.navigator, (androidx.navigation.NavBackStackEntry) entry, composerValue, 0);
                break;
            case 1:
                SplashScreenKt.SplashScreen(this.navigator, composerValue, 0);
                break;
            default:
                WelcomeScreenKt.WelcomeScreen(this.navigator, composerValue, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
