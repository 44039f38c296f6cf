package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.agency.AgencyScreen
import app.agency.AgencyDashboardScreen
import app.game.GamesScreen
import app.auth.ForgotPasswordScreen
import app.earnings.ui.WithdrawalFormScreen
import app.earnings.ui.HostEarningsScreen
import app.auth.RegisterScreen
import app.deleteaccount.SettingsScreen
import app.dispatch2.AppUtils
import app.profile.edit.ProfileScreen
import wallet.CoinsScreen
import wallet.WalletScreen
import app.badge.BadgeUi
import app.host.ui.UiUtils
import app.dispatch.GameSelectRow
import notifications.NotificationsScreen
import app.gift.sheet.GiftHistoryScreen
import app.search.SearchScreen
import app.ui.screens.ComposeUtils
import app.composition.composableAs
import app.composables.EvriToComponents
import app.evrito.ComposableFunction2EvriToComponents
import app.live.ui3.LiveSetupScreen
import app.cylara.CylaRaScreen
import app.live.room.LiveRoomScreen

/**
 * The content of the routes that ContentBuilder registers with a ComposeDestination, by [kind]:
 * 0 live_viewer, 1 create_audio_room, 2 audio_room, 3 pk_battle, 4 pk_leaderboard, 5 gift_history,
 * 6 wallet, 7 buy_coins, 8 agency, 9 agency_manager, 10 games, 11 profile, 12 follow_list,
 * 13 notifications, 14 host_earnings, 15 register, 16 host_rewards, 17 host_withdraw, 18 settings,
 * 19 store, 20 support, 21 support_new, 22 password_login, 23 delete_account, 24 forgot_password,
 * 25 search, 26 leaderboard, 27 vip, 28 go_live. Each screen gets [onBack] and, where it opens
 * other routes, [navigator]. A route's branch is added with its area's screen.
 *
 * The composable lambda that holds it calls it as a plain Function4 (scope, entry, composer,
 * changed), so the content is a composable lambda invoked through that form.
 */
class ComposeDestination(
    val kind: Int,
    val onBack: () -> Unit,
    val navigator: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, entry ->
        when (kind) {
            // The live room as a viewer: leaving or the room closing goes back; a profile opens by RouteInvoker's
            // kind 1, a chat as ChatRouteNavigator's kind 0, top-up at buy_coins and a PK battle by kind 11.
            0 -> LiveRoomScreen(
                entry.arguments?.getInt("roomId") ?: 0,
                false,
                onBack,
                onBack,
                RouteInvoker(navigator, 1),
                ChatRouteNavigator(navigator, 0),
                { navigator.navigate("buy_coins") },
                RouteInvoker(navigator, 11),
            )
            1 -> GameSelectRow.SelectGame(onBack, RouteInvoker(navigator, 7))
            // The battle of the route's match: a host's pane opens their profile (RouteInvoker's kind 1), the gift
            // sheet's top-up opens buy_coins.
            3 -> ComposableFunction2EvriToComponents.EvriToScreen(
                entry.arguments?.getInt("matchId") ?: 0,
                onBack,
                RouteInvoker(navigator, 1),
                { navigator.navigate("buy_coins") },
            )
            // A match found opens the battle in the arena's place (RouteInvoker's kind 11); a host named in the live
            // room's PK sheet (NavControllerCallback's kind 5) is invited.
            4 -> EvriToComponents.EvriToScreen(onBack, RouteInvoker(navigator, 11),
                invitedHostId = remember(entry) { entry.savedStateHandle.remove<Int>("hostId") })
            5 -> GiftHistoryScreen(onBack, RouteInvoker(navigator, 1))
            6 -> WalletScreen(
                onBack,
                { navigator.navigate("transactions") },
                { navigator.navigate("buy_coins") },
                { navigator.navigate("coin_seller") },
            )
            7 -> CoinsScreen(onBack, { navigator.navigate("deposit_history") })
            // "For agencies" opens the manager's dashboard, as NavRouteAction's variant 20 does.
            8 -> AgencyScreen(onBack, { navigator.navigate("agency_manager") })
            // Without an agency, applying opens agency_apply, as NavRouteAction's variant 21 does.
            9 -> AgencyDashboardScreen(onBack, { navigator.navigate("agency_apply") })
            // A launched game opens in the web view (WebViewNavigator); "Top up coins" opens buy_coins.
            10 -> GamesScreen(onBack, WebViewNavigator(navigator), { navigator.navigate("buy_coins") })
            11 -> ProfileScreen(entry.arguments?.getInt("userId") ?: 0, navigator)
            12 -> UiUtils.ProfileScreen(
                entry.arguments?.getInt("userId") ?: 0,
                entry.arguments?.getString("tab") ?: "followers",
                onBack,
                RouteInvoker(navigator, 1),
            )
            13 -> NotificationsScreen(
                onBack,
                RouteInvoker(navigator, 16),
                RouteInvoker(navigator, 1),
                ChatRouteNavigator(navigator, 0),
                RouteInvoker(navigator, 18),
            )
            14 -> HostEarningsScreen(onBack, { navigator.navigate("host_withdraw") }, { navigator.navigate("host_rewards") })
            // Someone who isn't a host is sent to the host application.
            16 -> GameSelectRow.SelectTasks(onBack, { navigator.navigate("host_apply") })
            // Registered and signed in, the main tabs replace the auth routes, as after a sign-in.
            15 -> RegisterScreen(onBack, { navigator.navigateTo("main") }, { navigator.navigate("password_login") })
            17 -> WithdrawalFormScreen(onBack, onBack)
            18 -> SettingsScreen(
                onBack,
                { navigator.navigate("change_password") },
                { navigator.navigate("delete_account") },
                RouteInvoker(navigator, 20),
                { navigator.navigate("support") },
                // Signed out, welcome replaces every route, as RouteAction's variant 7 does.
                { navigator.navigateTo("welcome") },
            )
            // A ticket opens by RouteInvoker's kind 21; a created one replaces the form (kind 22).
            20 -> GameSelectRow.SupportTicketsScreen(onBack, { navigator.navigate("support_new") }, RouteInvoker(navigator, 21))
            21 -> GameSelectRow.SelectSupport(onBack, RouteInvoker(navigator, 22))
            // Top-up opens buy_coins, as RouteAction's variant 19 does.
            19 -> ComposeUtils.StoreScreen(onBack, { navigator.navigate("buy_coins") })
            // Signed in, the main tabs replace the auth routes, as RouteAction's variant 10 does.
            22 -> AppUtils.LoginScreen(onBack, { navigator.navigate("forgot_password") }, { navigator.navigateTo("main") })
            23 -> AppUtils.ManagedScreen(onBack, { navigator.navigateTo("welcome") })
            24 -> ForgotPasswordScreen(onBack, onBack)
            25 -> SearchScreen(onBack, RouteInvoker(navigator, 1), RouteInvoker(navigator, 16))
            26 -> BadgeUi.HostScreen(onBack, RouteInvoker(navigator, 1))
            27 -> ComposeUtils.VipScreen(onBack, { navigator.navigate("buy_coins") })
            // A room set up opens live_host in the setup's place (ProfileRouteAction's variant 0); someone who isn't
            // an approved host gets the host gate over it, whose "Apply now" opens host_apply.
            28 -> {
                @Suppress("UNCHECKED_CAST")
                LiveSetupScreen(onBack, ProfileRouteAction(navigator, 0) as (Int) -> Unit)
                HostGateScreen({ navigator.navigate("host_apply") }, onBack)
            }
            // The party room: Close, Back and a closed room (or being removed) return to where it was opened; a
            // member's card opens the profile, a chat request the chat, top-up buy_coins; the side menu's rewards host_rewards
            // and its wallet's coin seller coin_seller.
            2 -> CylaRaScreen(
                entry.arguments?.getInt("roomId") ?: 0,
                entry.arguments?.getBoolean("isHost") ?: false,
                onExit = onBack,
                onRoomClosed = onBack,
                onOpenProfile = RouteInvoker(navigator, 1),
                onOpenChat = ChatRouteNavigator(navigator, 0),
                onTopUp = { navigator.navigate("buy_coins") },
                onNavigate = { navigator.navigate(it) },
            )
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composableAs<Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>>(content).invoke(scope, entry, composer, changed)
    }
}
