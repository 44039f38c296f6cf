package app.profile.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import app.navigation.ChatRouteNavigator
import app.navigation.InitialLoader
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The "profile/{userId}" route (0 = the signed-in user): [WalletScreenContent] over SettingsViewModel, which
 * loads the profile each time it shows (and records the visit on another user's). Follow, Message, the list counters, the
 * own profile's cards and rows open their routes through [navigator]; the top bar's "more" opens the options
 * (another user's: report, block or unblock; one's own: settings). The view model's messages show as snackbars.
 */
@Composable
fun ProfileScreen(userId: Int, navigator: NavHostController, viewModel: SettingsViewModel = hiltViewModel()) {
    // Loaded whenever the screen shows, so what was changed elsewhere (e.g. the edited profile) shows on return.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.load(userId) }
    val loaded = viewModel.uiState.collectAsState()
    // The header reads the follow and block flags from the user, which the view model's actions keep apart.
    val state = remember {
        derivedStateOf { loaded.value.let { s -> s.copy(user = s.user?.copy(isFollowing = s.following, isBlocked = s.blocked)) } }
    }
    val optionsShown = remember { mutableStateOf(false) }
    val reportShown = remember { mutableStateOf(false) }
    val snackbars = remember { SnackbarHostState() }
    val go = { route: String -> { navigator.navigate(route) } }
    val conversationId = loaded.value.openConversationId
    LaunchedEffect(conversationId) {
        if (conversationId != null) {
            viewModel.mutableState.update { it.copy(openConversationId = null) }
            ChatRouteNavigator(navigator, 0)(conversationId, loaded.value.user?.name.orEmpty())
        }
    }
    val toast = loaded.value.toast
    LaunchedEffect(toast) {
        if (toast != null) {
            viewModel.mutableState.update { it.copy(toast = null) }
            snackbars.showSnackbar(toast)
        }
    }
    val content = remember(viewModel, userId) {
        WalletScreenContent(
            state, viewModel, userId,
            onBackClick = go("vip"),
            onSelectTab = { navigator.navigate(if (loaded.value.isHost == true) "host_earnings" else "host_apply") },
            onCancelClick = go("edit_profile"),
            onPurchaseClick = go("buy_coins"),
            onMenuAction = ChatRouteNavigator(navigator, 4),
            onTierClick = { kind: Int -> navigator.navigate("host_tiers/" + if (kind == 1) "level" else "rank") },
            scrollState = optionsShown,
            onCoinsClick = go("buy_coins"),
            onEarningsClick = go("host_withdraw"),
            onExploreClick = go("agency"),
            onHistoryClick = go("gift_history"),
            onSupportClick = go("support"),
            onSettingsClick = go("settings"),
            onBonusClick = go("host_rewards"),
            onGiftClick = go("store"),
            onHelpClick = go("vip"),
            // The games route, as InitialLoader's variant 1 opens it.
            onGamesClick = { InitialLoader(navigator, 1).invoke() },
        )
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbars) }) { padding -> content.Content(padding) }
    if (optionsShown.value) {
        val dismiss = { optionsShown.value = false }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(dismiss) { Text("Close") } },
            text = {
                Column {
                    if (loaded.value.isMe) {
                        TextButton({ dismiss(); navigator.navigate("settings") }) { Text("Settings") }
                    } else {
                        TextButton({ dismiss(); reportShown.value = true }) { Text("Report") }
                        TextButton({
                            dismiss()
                            viewModel.viewModelScope.launch { ToggleBlock(viewModel).run() }
                        }) { Text(if (loaded.value.blocked) "Unblock" else "Block") }
                    }
                }
            },
        )
    }
    if (reportShown.value) {
        val reason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { reportShown.value = false },
            title = { Text("Report") },
            text = { OutlinedTextField(reason.value, { reason.value = it }, label = { Text("Reason") }) },
            confirmButton = {
                TextButton({
                    reportShown.value = false
                    viewModel.submitReport(reason.value, null)
                }, enabled = reason.value.isNotBlank()) { Text("Send") }
            },
            dismissButton = { TextButton({ reportShown.value = false }) { Text("Cancel") } },
        )
    }
}
