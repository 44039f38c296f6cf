package app.profile.edit

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent

/**
 * The "follow_list/{userId}/{tab}" route: [FollowListContent] for [userId]'s followers, following, friends or
 * visitors ([tab]); a tap on a user hands their id to [onOpenProfile].
 */
@Composable
fun FollowListScreen(
    userId: Int,
    tab: String,
    onBack: () -> Unit,
    onOpenProfile: (Int) -> Unit,
    viewModel: FollowListViewModel = hiltViewModel(),
) {
    LaunchedEffect(userId, tab) { viewModel.reload(userId, tab) }
    val uiState = viewModel.state.collectAsState()
    Scaffold(topBar = { LiveScreenContent(tab.replaceFirstChar { it.uppercase() }, onBack) }) { padding ->
        FollowListContent(padding, viewModel, userId, tab, uiState) { onOpenProfile(it.id) }
    }
}
