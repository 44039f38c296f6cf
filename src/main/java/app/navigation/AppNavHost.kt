package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.theme.LocalThemeColor
import app.deleteaccount.RouterViewModel
import app.deleteaccount.SessionViewModel3
import app.deleteaccount.SessionViewModel2
import app.deleteaccount.SessionViewModel
import app.deleteaccount.VipBadgeViewModel
import app.live.ui.NavTab

/** Routes on which the header is hidden. */
val fullScreenRoutes = setOf(
    "splash", "welcome", "register", "password_login", "forgot_password",
    "live_viewer/{roomId}", "live_host/{roomId}", "audio_room/{roomId}/{isHost}", "pk_battle/{matchId}",
    "chat/{conversationId}/{peerName}",
)

/** Routes of the sign-in flow. */
val authRoutes = setOf("splash", "welcome", "register", "password_login", "forgot_password")

/** Root composable: tracks the current route, opens pending deep links, provides the theme color
 *  and shows the sign-in prompt. */
@Composable
fun AppNavGraph(
    navigator: NavHostController = rememberNavController(),
    vipViewModel: VipBadgeViewModel = viewModel(),
    sessionVm: SessionViewModel2 = viewModel(),
    authVm: SessionViewModel = viewModel(),
    deepLinkVm: RouterViewModel = viewModel(),
    sessionVm2: SessionViewModel3 = viewModel(),
) {
    val nav = navigator
    val onBack: () -> Unit = { nav.popBackStack() }
    // Saveable so the selected tab survives recreation; the dialog flag below resets instead.
    val selectedTab = rememberSaveable { mutableStateOf(NavTab.HOME) }
    val showDialog = remember { mutableStateOf(false) }
    val isLoggedIn = authVm.uiState.collectAsState().value != null
    // Runs the action when signed in, otherwise asks the user to sign in.
    val requireLogin: (() -> Unit) -> Unit = { action ->
        if (isLoggedIn) {
            action()
        } else {
            showDialog.value = true
        }
    }
    val backStack by nav.currentBackStackEntryAsState()
    val currentRoute = backStack?.destination?.route
    // The profile loads when the view model starts; someone who signs in later in the run has it
    // loaded again on reaching the main tabs, so the prompt doesn't ask a signed-in user to sign in.
    LaunchedEffect(currentRoute == "main") { if (currentRoute == "main" && !isLoggedIn) authVm.reload() }
    // A webview opened as a minigame is shown without the header, like the routes in
    // fullScreenRoutes; other webviews keep it.
    val isMinigameWebView = currentRoute == "webview/{url}?game={game}&title={title}&art={art}" &&
        backStack?.arguments?.getBoolean("game") == true
    // The header stays hidden while the route is still null, before the first destination is set.
    val showHeader = currentRoute != null && currentRoute !in fullScreenRoutes && !isMinigameWebView
    val sessionStatus by sessionVm2.sessionState.collectAsState()
    // True only on the profile route when its userId argument is 0.
    val isOwnProfile = currentRoute == "profile/{userId}" &&
        backStack?.arguments?.getInt("userId") == 0

    val currentDeepLink = deepLinkVm.routerState.collectAsState()

    // Keyed on both the link and the route, so a link that arrives during sign-in waits and opens
    // as soon as the user leaves the auth routes.
    LaunchedEffect(currentDeepLink.value, currentRoute) {
        DeepLinkResolver(currentRoute, deepLinkVm, nav, currentDeepLink).resolve()
    }

    val themeColor by vipViewModel.vipStatusFlow.collectAsState()
    // Accepts "RRGGBB" (made opaque) or "AARRGGBB", with or without a leading '#'.
    val backgroundColor: Color? = themeColor?.trim()?.removePrefix("#")?.let { hex ->
        hex.toLongOrNull(16)?.let { value ->
            when (hex.length) {
                // Six digits get a full alpha byte, so "1E88E5" becomes 0xFF1E88E5; eight digits
                // keep their own alpha, and any other length or non-hex text gives no color.
                6 -> Color(value or 0xFF000000)
                8 -> Color(value)
                else -> null
            }
        }
    }

    CompositionLocalProvider(LocalThemeColor provides backgroundColor) {
        AppShell(
            sessionVm = sessionVm,
            navigator = nav,
            backgroundColor = backgroundColor,
            showHeader = showHeader,
            onBack = onBack,
            requireLogin = requireLogin,
            selectedTab = selectedTab,
            isOwnProfile = isOwnProfile,
            currentRoute = currentRoute,
            sessionStatus = sessionStatus,
        )
    }

    if (showDialog.value) {
        // Both callbacks clear the flag first so the prompt closes whichever button is used.
        AppScaffold(
            content = {
                showDialog.value = false
                nav.navigate("welcome")
            },
            navigation = { showDialog.value = false },
        )
    }
}

/** Sign-in prompt: [content] runs on confirm, [navigation] on dismiss. */
@Composable
fun AppScaffold(content: () -> Unit, navigation: () -> Unit) {
    AlertDialog(
        onDismissRequest = navigation,
        confirmButton = {
            TextButton(onClick = content) { Text("Sign in") }
        },
        dismissButton = {
            TextButton(onClick = navigation) { Text("Cancel") }
        },
        icon = { Icon(Icons.Filled.Lock, contentDescription = null) },
        title = { Text("Sign in required") },
        text = { Text("Please sign in to continue.") },
    )
}

/** Navigates to [route], keeping a single copy of it on top and restoring its saved state. */
fun NavController.navigateTo(route: String) {
    navigate(route) {
        // Popping to the start destination keeps the back stack shallow, and saveState lets the
        // popped screens return with their state through restoreState.
        popUpTo(this@navigateTo.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
