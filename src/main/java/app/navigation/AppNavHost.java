package app.navigation;

import A0.g0_2;
import A0.m0_2;

import L2.G_2;

import app.live.ui.NavTab;

import app.live.ui3.LiveComposablesKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppNavHost implements F8.g_2 {
    public final G_2 navigator;
    public final Function1 onNavigate;
    public final m0_2 state;

    public AppNavHost(G_2 navigator, Function1 onNavigate, m0_2 state) {
        this.navigator = navigator;
        this.onNavigate = onNavigate;
        this.state = state;
    }

    @Override
    public final Object g(Object animatedContentScope, Object backStackEntry, Object composer, Object flags) {
        Z.m_2 scope = (Z.m_2) animatedContentScope;
        L2.l_2 entry = (L2.l_2) backStackEntry;
        A0.v_2 composerValue = (A0.v_2) composer;
        A0.o_2.s((Number) flags, scope, "$this$composable", entry, "it");

        // Two groups are opened with b0, keyed 2051003935 and 2051022610. Each is closed with
        // r(false) before the next one opens, so keep that pairing if steps move.
        composerValue.b0(2051003935);
        G_2 nav = this.navigator;
        boolean changed = composerValue.i(nav);
        Object rememberedValue = composerValue.Q();
        g0_2 empty = A0.n_2.a;
        // A new instance is stored with l0 only when nav changed or Q() returns the marker
        // A0.n_2.a. Otherwise the stored object is reused. The same pattern repeats below.
        if (changed || rememberedValue == empty) {
            rememberedValue = new RouteInvoker(nav, 26);
            composerValue.l0(rememberedValue);
        }
        Function1 createCylaRa = (Function1) rememberedValue;

        boolean changed1 = A0.o_2.u(composerValue, false, 2051006661, nav);
        Object rememberedValue1 = composerValue.Q();
        if (changed1 || rememberedValue1 == empty) {
            rememberedValue1 = new RouteInvoker(nav, 28);
            composerValue.l0(rememberedValue1);
        }
        Function1 search = (Function1) rememberedValue1;

        boolean changed2 = A0.o_2.u(composerValue, false, 2051009500, nav);
        Object rememberedValue2 = composerValue.Q();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new ProfileRouteAction(nav, 1);
            composerValue.l0(rememberedValue2);
        }
        Function1 profileNav = (Function1) rememberedValue2;

        boolean changed3 = A0.o_2.u(composerValue, false, 2051011979, nav);
        Object rememberedValue3 = composerValue.Q();
        if (changed3 || rememberedValue3 == empty) {
            rememberedValue3 = new ChatRouteNavigator(nav, 6);
            composerValue.l0(rememberedValue3);
        }
        Function2 chatNav = (Function2) rememberedValue3;

        boolean changed4 = A0.o_2.u(composerValue, false, 2051014839, nav);
        Object rememberedValue4 = composerValue.Q();
        if (changed4 || rememberedValue4 == empty) {
            rememberedValue4 = new RouteAction(nav, 28);
            composerValue.l0(rememberedValue4);
        }
        Function0 goToSearch = (Function0) rememberedValue4;

        boolean changed5 = A0.o_2.u(composerValue, false, 2051017244, nav);
        Object rememberedValue5 = composerValue.Q();
        if (changed5 || rememberedValue5 == empty) {
            // RouteAction has no case 29; its default passes "leaderboard".
            rememberedValue5 = new RouteAction(nav, 29);
            composerValue.l0(rememberedValue5);
        }
        Function0 goToGames = (Function0) rememberedValue5;

        boolean changed6 = A0.o_2.u(composerValue, false, 2051019870, nav);
        Object rememberedValue6 = composerValue.Q();
        if (changed6 || rememberedValue6 == empty) {
            rememberedValue6 = new InitialLoader(nav, 0);
            composerValue.l0(rememberedValue6);
        }
        Function0 navigateToNotifications = (Function0) rememberedValue6;
        composerValue.r(false);

        composerValue.b0(2051022610);
        Function1 onNavigate = this.onNavigate;
        // This value depends on onNavigate as well as nav, so a change to either one rebuilds it.
        boolean changed7 = composerValue.g(onNavigate) | composerValue.i(nav);
        Object rememberedValue7 = composerValue.Q();
        if (changed7 || rememberedValue7 == empty) {
            // NestedNavAction 1 hands RouteAction 26 ("create_audio_room") to onNavigate rather
            // than navigating itself.
            rememberedValue7 = new NestedNavAction(onNavigate, nav, 1);
            composerValue.l0(rememberedValue7);
        }
        Function0 goToCoinStore = (Function0) rememberedValue7;

        boolean changed8 = A0.o_2.u(composerValue, false, 2051025789, nav);
        Object rememberedValue8 = composerValue.Q();
        if (changed8 || rememberedValue8 == empty) {
            rememberedValue8 = new RouteAction(nav, 24);
            composerValue.l0(rememberedValue8);
        }
        Function0 goToGiftHistory = (Function0) rememberedValue8;

        boolean changed9 = A0.o_2.u(composerValue, false, 2051028116, nav);
        Object rememberedValue9 = composerValue.Q();
        if (changed9 || rememberedValue9 == empty) {
            rememberedValue9 = new RouteAction(nav, 25);
            composerValue.l0(rememberedValue9);
        }
        Function0 goToVip = (Function0) rememberedValue9;

        boolean changed10 = A0.o_2.u(composerValue, false, 2051030263, nav);
        Object rememberedValue10 = composerValue.Q();
        if (changed10 || rememberedValue10 == empty) {
            rememberedValue10 = new RouteAction(nav, 27);
            composerValue.l0(rememberedValue10);
        }
        Function0 goToWallet = (Function0) rememberedValue10;

        boolean changed11 = A0.o_2.u(composerValue, false, 2051032668, nav);
        Object rememberedValue11 = composerValue.Q();
        if (changed11 || rememberedValue11 == empty) {
            rememberedValue11 = new RouteInvoker(nav, 27);
            composerValue.l0(rememberedValue11);
        }
        Function1 goToLive = (Function1) rememberedValue11;
        composerValue.r(false);

        Set authRouteSet = AppNavHostKt.authRoutes;
        // All callbacks are positional, and many share the type Function0, so swapping two of them
        // still compiles. The tab is read from state on every call.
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
