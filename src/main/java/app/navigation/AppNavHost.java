/*
 * Supplies the content of one navigation destination: each time Compose invokes it with the
 * animation scope, back-stack entry and composer, it builds navigation callbacks over one
 * NavHostController and passes them, with the current NavTab, to LiveComposablesKt.MainTabsScreen.
 * Every callback is created inside its own replace group and cached in the composer's
 * remembered-value slots, so recompositions reuse the same objects until the controller (or, for
 * one callback, onNavigate) changes identity. The three fields are set once in the constructor and
 * read on every invocation. Because state is read during composition, the screen is redrawn when
 * its value changes.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.live.ui.NavTab;

import app.live.ui3.LiveComposablesKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;

/**
 * Has the four-argument lambda shape (scope, back-stack entry, composer, int) that a composable
 * destination receives; invoke casts each argument to that type, so arguments of any other type
 * throw ClassCastException.
 */
public final class AppNavHost implements Function4 {
    /**
     * Controller that all twelve cached callbacks navigate with; changedInstance compares it by
     * identity, so passing in a different controller rebuilds every one of them.
     */
    public final NavHostController navigator;
    /**
     * Takes a navigation action rather than a route: the coin store callback hands it a
     * RouteAction to run, and this reference is also part of that callback's cache key.
     */
    public final Function1 onNavigate;
    /**
     * Holds the selected tab; its value is read afresh and cast to NavTab on every invocation.
     */
    public final MutableState state;

    public AppNavHost(NavHostController navigator, Function1 onNavigate, MutableState state) {
        this.navigator = navigator;
        this.onNavigate = onNavigate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object backStackEntry, Object composer, Object flags) {
        AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry;
        Composer composerValue = (Composer) composer;
        ((Number) flags).intValue();
        // Both checks throw, naming the given parameter, if scope or entry is null, and this
        // happens before any composer group is opened.
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");

        // Each remembered value sits in its own replace group. Every group is closed with
        // endReplaceGroup before the next one opens, so keep that pairing if steps move.
        composerValue.startReplaceGroup(2051003935);
        NavHostController nav = this.navigator;
        boolean changed = composerValue.changedInstance(nav);
        Object rememberedValue = composerValue.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new instance is stored with updateRememberedValue only when nav changed or
        // rememberedValue() returns Composer.Empty. Otherwise the stored object is reused. The
        // same pattern repeats below.
        if (changed || rememberedValue == empty) {
            rememberedValue = new RouteInvoker(nav, 26);
            composerValue.updateRememberedValue(rememberedValue);
        }
        Function1 createCylaRa = (Function1) rememberedValue;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051006661);
        boolean changed1 = composerValue.changedInstance(nav);
        Object rememberedValue1 = composerValue.rememberedValue();
        if (changed1 || rememberedValue1 == empty) {
            rememberedValue1 = new RouteInvoker(nav, 28);
            composerValue.updateRememberedValue(rememberedValue1);
        }
        Function1 search = (Function1) rememberedValue1;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051009500);
        boolean changed2 = composerValue.changedInstance(nav);
        Object rememberedValue2 = composerValue.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            // ProfileRouteAction variant 1 takes its default branch, so this callback navigates to
            // the "profile/" route built from the Integer it receives.
            rememberedValue2 = new ProfileRouteAction(nav, 1);
            composerValue.updateRememberedValue(rememberedValue2);
        }
        Function1 profileNav = (Function1) rememberedValue2;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051011979);
        boolean changed3 = composerValue.changedInstance(nav);
        Object rememberedValue3 = composerValue.rememberedValue();
        if (changed3 || rememberedValue3 == empty) {
            rememberedValue3 = new ChatRouteNavigator(nav, 6);
            composerValue.updateRememberedValue(rememberedValue3);
        }
        Function2 chatNav = (Function2) rememberedValue3;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051014839);
        boolean changed4 = composerValue.changedInstance(nav);
        Object rememberedValue4 = composerValue.rememberedValue();
        if (changed4 || rememberedValue4 == empty) {
            // RouteAction variant 28 navigates to "search".
            rememberedValue4 = new RouteAction(nav, 28);
            composerValue.updateRememberedValue(rememberedValue4);
        }
        Function0 goToSearch = (Function0) rememberedValue4;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051017244);
        boolean changed5 = composerValue.changedInstance(nav);
        Object rememberedValue5 = composerValue.rememberedValue();
        if (changed5 || rememberedValue5 == empty) {
            // Variant 29 has no numbered case in RouteAction, so this callback takes the default
            // branch and navigates to "leaderboard".
            rememberedValue5 = new RouteAction(nav, 29);
            composerValue.updateRememberedValue(rememberedValue5);
        }
        Function0 goToGames = (Function0) rememberedValue5;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051019870);
        boolean changed6 = composerValue.changedInstance(nav);
        Object rememberedValue6 = composerValue.rememberedValue();
        if (changed6 || rememberedValue6 == empty) {
            // InitialLoader variant 0 navigates to "notifications".
            rememberedValue6 = new InitialLoader(nav, 0);
            composerValue.updateRememberedValue(rememberedValue6);
        }
        Function0 navigateToNotifications = (Function0) rememberedValue6;
        composerValue.endReplaceGroup();

        composerValue.startReplaceGroup(2051022610);
        Function1 onNavigate = this.onNavigate;
        // The non-short-circuit | makes both changed() and changedInstance() run on every
        // composition. Each one compares against a remembered slot and records into it, so
        // skipping one would shift the slots that the later groups read.
        boolean changed7 = composerValue.changed(onNavigate) | composerValue.changedInstance(nav);
        Object rememberedValue7 = composerValue.rememberedValue();
        if (changed7 || rememberedValue7 == empty) {
            // NestedNavAction variant 1 does not navigate itself: when invoked, it hands
            // onNavigate a RouteAction for "create_audio_room" and leaves running it to
            // onNavigate.
            rememberedValue7 = new NestedNavAction(onNavigate, nav, 1);
            composerValue.updateRememberedValue(rememberedValue7);
        }
        Function0 goToCoinStore = (Function0) rememberedValue7;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051025789);
        boolean changed8 = composerValue.changedInstance(nav);
        Object rememberedValue8 = composerValue.rememberedValue();
        if (changed8 || rememberedValue8 == empty) {
            // RouteAction variants 24, 25 and 27 navigate to "gift_history", "vip" and "wallet"
            // respectively.
            rememberedValue8 = new RouteAction(nav, 24);
            composerValue.updateRememberedValue(rememberedValue8);
        }
        Function0 goToGiftHistory = (Function0) rememberedValue8;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051028116);
        boolean changed9 = composerValue.changedInstance(nav);
        Object rememberedValue9 = composerValue.rememberedValue();
        if (changed9 || rememberedValue9 == empty) {
            rememberedValue9 = new RouteAction(nav, 25);
            composerValue.updateRememberedValue(rememberedValue9);
        }
        Function0 goToVip = (Function0) rememberedValue9;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051030263);
        boolean changed10 = composerValue.changedInstance(nav);
        Object rememberedValue10 = composerValue.rememberedValue();
        if (changed10 || rememberedValue10 == empty) {
            rememberedValue10 = new RouteAction(nav, 27);
            composerValue.updateRememberedValue(rememberedValue10);
        }
        Function0 goToWallet = (Function0) rememberedValue10;

        composerValue.endReplaceGroup();
        composerValue.startReplaceGroup(2051032668);
        boolean changed11 = composerValue.changedInstance(nav);
        Object rememberedValue11 = composerValue.rememberedValue();
        if (changed11 || rememberedValue11 == empty) {
            rememberedValue11 = new RouteInvoker(nav, 27);
            composerValue.updateRememberedValue(rememberedValue11);
        }
        Function1 goToLive = (Function1) rememberedValue11;
        composerValue.endReplaceGroup();

        Set authRouteSet = AppNavHostKt.getAuthRoutes();
        // The arguments follow MainTabsScreen's parameter order, and most callbacks share the
        // Function0 type, so reordering them here would attach actions to the wrong parameters.
        // The NavTab cast accepts null but throws ClassCastException for any other type.
        LiveComposablesKt.MainTabsScreen(
                createCylaRa,
                search,
                profileNav,
                chatNav,
                goToSearch,
                goToGames,
                navigateToNotifications,
                goToCoinStore,
                goToGiftHistory,
                goToVip,
                goToWallet,
                goToLive,
                (NavTab) this.state.getValue(),
                null,
                composerValue,
                0,
                0,
                8192
        );
        return Unit.INSTANCE;
    }
}
