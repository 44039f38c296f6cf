package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.deleteaccount.SessionViewModel2
import app.live.ui.NavTab

/**
 * The app's frame under AppNavGraph: the NavHost starting at "splash" and, when [showHeader], the
 * bottom bar (MainScreenContent). [requireLogin] gates the actions that need a signed-in user,
 * [currentRoute] tells the tab bar whether "main" is already shown, and [sessionStatus] is the
 * signed-in user's avatar shown on the profile tab.
 */
@Composable
fun AppShell(
    sessionVm: SessionViewModel2,
    navigator: NavHostController,
    backgroundColor: Color?,
    showHeader: Boolean,
    onBack: () -> Unit,
    requireLogin: (() -> Unit) -> Unit,
    selectedTab: MutableState<NavTab>,
    isOwnProfile: Boolean,
    currentRoute: String?,
    sessionStatus: String?,
) {
    val avatarState = remember { mutableStateOf("") }
    avatarState.value = sessionStatus ?: ""
    val content = MainScreenContent(
        sessionVm, navigator, backgroundColor, showHeader, onBack, requireLogin, selectedTab,
        isOwnProfile, currentRoute ?: "", avatarState,
    )
    content()
}
