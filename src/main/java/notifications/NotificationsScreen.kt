package notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.ScreenContent
import app.composition.composableAs

/**
 * The "notifications" route: the top bar with "Mark all read", then the list that ScreenContent's kind 2 draws. A
 * tap on a notification marks it read and opens its target: a live room, a profile, a chat or a link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    onBack: () -> Unit,
    onOpenLive: (Int) -> Unit,
    onOpenProfile: (Int) -> Unit,
    onOpenChat: (Int, String) -> Unit,
    onOpenLink: (String) -> Unit,
    viewModel: NotificationViewModel = hiltViewModel(),
) {
    // collectAsState's state is a snapshot MutableState; the list body takes it as such.
    @Suppress("UNCHECKED_CAST")
    val state = viewModel.state.collectAsState() as MutableState<NotificationsUiState>
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Notifications") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { TextButton(onClick = viewModel::markAllRead, content = composableAs(MarkAllReadButton)) },
            )
        },
    ) { padding ->
        ScreenContent(
            viewModel,
            state,
            { id -> onOpenLive(id as Int) },
            { id -> onOpenProfile(id as Int) },
            { id, peer -> onOpenChat(id as Int, peer as String? ?: "") },
            { url -> onOpenLink(url as String) },
        )(padding)
    }
}
