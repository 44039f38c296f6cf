/*
 * Shows the games list with a category chip row above it, driven by GamesViewModel's state. That
 * state is collected once as a State object and handed whole to the launch flow, the search
 * coroutine and the row content, so each reads the newest value instead of one composition's copy.
 * The chips come from a remembered category list that only grows, while the list area shows one of
 * loading, error, empty or the rows. selectedGame is shared with the rows' ListItemContent, and
 * the bet dialog is drawn after the Scaffold while it holds a game.
 */
package app.game

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.agency.ActionLambda
import app.agency.ListItemContent
import app.composition.composableAs
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The "games" route: the games (ListItemContent's kind 2 rows), with chips for "All" and the categories met so far.
 * A tap on an external game launches it, and [onOpenGame] opens its launch page (url, name, loading art) in the web
 * view; an in-app game opens its bet dialog ([GameDetailDialog], whose "Top up coins" runs [onTopUp]). A failed
 * launch shows its message in a snackbar.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GamesScreen(
    onBack: () -> Unit,
    onOpenGame: (String, String, String) -> Unit,
    onTopUp: () -> Unit,
    viewModel: GamesViewModel = hiltViewModel(),
) {
    // The State itself, not only its value, is kept so that the effects and row content given
    // uiState read the current state when they run, not the value captured when they started.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // Remembered so one host survives recompositions; the Scaffold shows its snackbars and the
    // search coroutine is given the same host.
    val snackbar = remember { SnackbarHostState() }
    val selectedGame = remember { mutableStateOf<GameDto?>(null) }
    // The categories of every list shown, so the chips stay while one category is shown.
    val categories = remember { mutableStateOf(emptyList<String>()) }
    // Merges each new games list into the chips: new categories are appended in first-seen order,
    // repeats are dropped, and games without a category add nothing. Example: [Cards], then a list
    // with Dice and Cards, gives [Cards, Dice]. Filtering to Dice keeps the Cards chip, since
    // nothing is ever removed.
    LaunchedEffect(state.games) { categories.value = (categories.value + state.games.mapNotNull { it.category }).distinct() }
    // Restarts whenever state.streamUrl changes, running GameLoadingFlow with the live state,
    // onOpenGame and the view model; the cast gives LaunchedEffect the suspend block type it
    // takes.
    LaunchedEffect(state.streamUrl, block = GameLoadingFlow(uiState, onOpenGame, viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Restarts on each change of pendingSearch, cancelling any run still going for the previous
    // value.
    LaunchedEffect(state.pendingSearch) { searchGamesCoroutine(uiState, snackbar, viewModel) }
    Scaffold(
        topBar = { LiveScreenContent("Games", onBack) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The row stays hidden until some loaded game has carried a category.
            if (categories.value.isNotEmpty()) {
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // "All" counts as selected for a null or empty filter; its tap clears the
                    // filter in state first and only then starts loadGames.
                    FilterChip(state.category.isNullOrEmpty(), {
                        viewModel._state.update { it.copy(category = null) }
                        viewModel.loadGames()
                    }, composableAs(BottomBarLambdas.allBarLambda))
                    for (category in categories.value) {
                        FilterChip(state.category == category, ActionLambda(3, viewModel, category), { Text(category) })
                    }
                }
            }
            val error = state.error
            Box(Modifier.weight(1f)) {
                // Branch order sets priority: loading hides everything else, and an error replaces
                // the list only when there are no games, so games already in state stay listed
                // even while error is set; the retry runs loadGames again.
                when {
                    state.loading -> LoadingIndicator()
                    error != null && state.games.isEmpty() -> Column { ErrorState(error) { viewModel.loadGames() } }
                    state.games.isEmpty() -> EmptyState(Icons.Filled.SportsEsports, "No games yet")
                    else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
                        // Read once so the item count, the key lambda and ListItemContent all
                        // index the same list; keys are game ids, which LazyColumn requires to be
                        // unique.
                        val games = state.games
                        items(
                            games.size,
                            key = { games[it].id },
                            itemContent = composableAs(ListItemContent(games, viewModel, uiState, selectedGame, 2)),
                        )
                    }
                }
            }
        }
    }
    // Dismissing sets selectedGame back to null, which removes the dialog on the next composition;
    // no room id is passed here.
    selectedGame.value?.let { game ->
        GameDetailDialog(game, null, { selectedGame.value = null }, onTopUp)
    }
}
