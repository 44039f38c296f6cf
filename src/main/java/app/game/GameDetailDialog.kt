package app.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.inject.ActionFunction
import app.ui.components.PrimaryButton
import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * The bet dialog of an in-app game (LiveUiUtilKt.GameDetailDialog in the compiled form): the balance, the bet
 * limits, the number to pick where the game needs one, the bet on a slider, then "Play". While the bet is played
 * the draw rolls; 1.4 s after the server's result has come it shows the drawn result and "You won … coins!" or
 * "You lost … coins". A bet above the balance swaps "Play" for "Top up coins" ([onTopUp]); [roomId] is the live
 * room the game is played in, if any.
 */
@Composable
fun GameDetailDialog(
    game: GameDto,
    roomId: Int?,
    onDismiss: () -> Unit,
    onTopUp: () -> Unit,
    viewModel: GamePlayViewModel = hiltViewModel(),
) {
    LaunchedEffect(game) { viewModel.selectGame(game, roomId) }
    val state = viewModel.uiState.collectAsState().value
    val rolling = remember { mutableIntStateOf(0) }
    LaunchedEffect(state.playing) { counterTick80Coroutine(!state.playing, rolling) }
    // The result waits in pending while the draw rolls, then shows.
    LaunchedEffect(state.pending) {
        delayedCallbackCoroutine(state.playing, state.pending) {
            viewModel._state.update { it.copy(playing = false, result = it.pending, pending = null) }
        }
    }
    AlertDialog(
        onDismissRequest = { if (!state.playing) onDismiss() },
        title = { Text(game.name) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Balance: ${state.balance} coins", style = MaterialTheme.typography.labelLarge)
                Text(
                    "Bet ${game.minBet}\u2013${game.maxBet} coins",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                val result = state.result
                when {
                    state.playing -> Text(rollingText(game.slug, rolling.intValue), style = MaterialTheme.typography.headlineSmall)
                    result != null -> {
                        drawnText(game.slug, result.data)?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
                        Text(
                            if (result.isWin) "You won ${result.winAmount} coins!" else "You lost ${result.betAmount} coins",
                            color = if (result.isWin) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                if (game.needsGuess) {
                    Text("Pick a number", style = MaterialTheme.typography.labelLarge)
                    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (number in 0..9) {
                            FilterChip(state.guess == number, { DeferredAction(viewModel, number, 0).invoke() }, { Text("$number") })
                        }
                    }
                }
                Text("Bet: ${state.bet} coins", style = MaterialTheme.typography.labelLarge)
                val onBet = remember(viewModel) { ActionFunction(viewModel, 5) }
                Slider(
                    value = state.bet.toFloat(),
                    onValueChange = { onBet(it) },
                    enabled = !state.playing,
                    valueRange = game.minBet.toFloat()..game.maxBet.coerceAtLeast(game.minBet + 1).toFloat(),
                )
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            when {
                !game.isPlayable -> Text("This game is not available yet.", style = MaterialTheme.typography.bodySmall)
                state.bet > state.balance -> PrimaryButton("Top up coins", onTopUp, Modifier.fillMaxWidth())
                else -> PrimaryButton(
                    if (state.playing) "Playing\u2026" else "Play",
                    { play(viewModel) },
                    Modifier.fillMaxWidth(),
                    enabled = state.canPlaceBet(),
                )
            }
        },
        dismissButton = { TextButton(onDismiss, enabled = !state.playing) { Text("Close") } },
    )
}

/** Places the bet when the game and the bet allow it: the draw rolls until the result is revealed. */
private fun play(viewModel: GamePlayViewModel) {
    val game = viewModel.uiState.value.game ?: return
    if (!viewModel.uiState.value.canPlaceBet()) return
    viewModel._state.update { it.copy(playing = true, result = null, error = null) }
    viewModel.viewModelScope.launch(block = PlaceBetCoroutine(game, viewModel))
}

private val REELS = listOf("cherry", "lemon", "bell", "seven")

/** What the draw shows while it rolls, from the tick count. */
private fun rollingText(slug: String, tick: Int): String = when (slug) {
    GameDto.SLUG_COIN_FLIP -> if (tick % 2 == 0) "Heads" else "Tails"
    GameDto.SLUG_LUCKY_DICE -> "${tick % 6 + 1}"
    GameDto.SLUG_LUCKY_NUMBER -> "${tick % 10}"
    else -> List(3) { REELS[(tick + it) % REELS.size] }.joinToString(" \u00b7 ")
}

/** The drawn result in the server's data: the coin's side, the die's roll, the number or the reels. */
private fun drawnText(slug: String, data: JsonObject?): String? {
    data ?: return null
    return when (slug) {
        GameDto.SLUG_COIN_FLIP -> data["side"]?.jsonPrimitive?.content?.replaceFirstChar { it.uppercase() }
        GameDto.SLUG_LUCKY_DICE -> data["roll"]?.jsonPrimitive?.content
        GameDto.SLUG_LUCKY_NUMBER -> data["number"]?.jsonPrimitive?.content
        else -> data["reels"]?.jsonArray?.joinToString(" \u00b7 ") { it.jsonPrimitive.content }
    }
}
