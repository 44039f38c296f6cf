/*
 * Reveals queued hearts one by one into an animated list capped at the newest 24.
 */
package app.live.room

import app.live.ui.Heart
import app.live.ui.HeartAnimations
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.trimTimedList(
    stateSource: State<LiveUiState>,
    initialState: MutableState<List<Heart>>,
) {
    val s = stateSource.value
    val toReveal = s.pendingHearts
    if (toReveal <= 0) return
    // Zeroed before the loop so that a later call does not reveal this batch again.
    state.update { it.copy(pendingHearts = 0) }
    // Add the pending hearts one at a time, keeping only the newest 24
    repeat(toReveal) {
        initialState.value = (initialState.value + HeartAnimations.randomHeart()).takeLast(24)
        // At 140 ms per heart, 10 hearts take 1.4 seconds.
        delay(140)
    }
}
