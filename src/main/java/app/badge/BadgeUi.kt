package app.badge

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.composition.composableAs
import app.gift.sheet.RankingScreenContent
import app.leaderboard.LeaderboardBoard
import app.live.room.LiveScreenContent
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto
import leaderboard.LeaderboardUiState
import leaderboard.LeaderboardViewModel

object BadgeUi {
    /**
     * The "leaderboard" route: the back bar, then the boards' tabs, the period pills (the hosts and gifters boards
     * are counted per period; the others take none) and the ranking. A tap on an entry opens that user's profile.
     */
    @Composable
    @JvmStatic
    fun HostScreen(onBack: () -> Unit, onOpenProfile: (Int) -> Unit, viewModel: LeaderboardViewModel = hiltViewModel()) {
        // collectAsState's state is a snapshot MutableState; the ranking body takes it as such.
        val state = viewModel.uiState.collectAsState() as MutableState<*>
        val board = (state.value as LeaderboardUiState).board
        Scaffold(
            topBar = { LiveScreenContent("Leaderboard", onBack) },
            // The ranking body is a composable lambda of the padding in its compiled form.
            content = composableAs(
                RankingScreenContent(
                    board == LeaderboardBoard.HOSTS || board == LeaderboardBoard.GIFTERS,
                    viewModel,
                    state,
                ) { entry -> (entry as LeaderboardEntryDto).user?.let { onOpenProfile(it.id) } },
            ),
        )
    }
}
