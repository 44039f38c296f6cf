package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.agency.ListItemContent
import app.composition.composableAs
import app.evrito.HostIdObserver
import app.evrito.LeaveMatchAction
import app.evrito.MatchStatusCoroutine
import app.evrito.PkEventsHeaderItem
import app.evrito.PkEventsItemContent
import app.evrito.PkMatchmakingItem
import app.evrito.PkMatchmakingViewModel
import app.evrito.TopPkHostsHeaderItem
import app.theme.GradientStart
import com.evmeto.live.data.remote.dto.PkEventDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object EvriToComponents {
    /**
     * The "pk_leaderboard" route, the PK arena: the matchmaking card (find an opponent, cancel the search), the
     * search's message, the PK events (loading rows until they load) and the top PK hosts, each with its invite.
     * A match found (the model's matchId) opens through [onMatched]; back leaves the search first. A host named in
     * the live room's PK sheet ([invitedHostId]) is invited on arrival, as a top host's invite is (UserNameUpdater).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun EvriToScreen(
        onBack: () -> Unit,
        onMatched: (Int) -> Unit,
        viewModel: PkMatchmakingViewModel = hiltViewModel(),
        invitedHostId: Int? = null,
    ) {
        val state = viewModel.publicState.collectAsState()
        LaunchedEffect(invitedHostId) {
            if (invitedHostId != null) {
                viewModel.uiState.update { it.copy(searching = true, invitedName = "host $invitedHostId", error = null) }
                viewModel.viewModelScope.launch(block = MatchStatusCoroutine(viewModel, invitedHostId))
            }
        }
        val matchId = state.value.matchId
        // HostIdObserver: a match found is handed to onMatched.
        LaunchedEffect(matchId, block = composableAs<suspend kotlinx.coroutines.CoroutineScope.() -> Unit>(HostIdObserver(onMatched, state, null)))
        val leave = remember(viewModel, onBack) { LeaveMatchAction(viewModel, onBack) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("PK Arena", color = Color.White, fontWeight = FontWeight.Bold) },
                    navigationIcon = {
                        IconButton(onClick = leave) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = GradientStart),
                )
            },
        ) { padding ->
            val s = state.value
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                item { PkMatchmakingItem(viewModel, state) }
                s.error?.let { error ->
                    item {
                        Text(
                            error,
                            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                item(content = PkEventsHeaderItem)
                if (s.loading) {
                    items(3, itemContent = PkEventsItemContent)
                } else {
                    items(s.events.size) { PkEventRow(s.events[it] as PkEventDto) }
                }
                item(content = TopPkHostsHeaderItem)
                // ListItemContent's leaderboard entry: the rank row and the invite button, off while searching. The
                // arena has no profile to open, so a tap on the row itself does nothing.
                items(
                    s.leaderboard.size,
                    itemContent = composableAs(ListItemContent(s.leaderboard, { _: Any? -> }, state, viewModel, 7)),
                )
            }
        }
    }

    /** One PK event: its name, what it is and when it runs. */
    @Composable
    private fun PkEventRow(event: PkEventDto) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(14.dp),
        ) {
            Text(event.name, fontWeight = FontWeight.SemiBold)
            event.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Text(
                "${event.startsAt.orEmpty().take(10)} \u2192 ${event.endsAt.orEmpty().take(10)}",
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
