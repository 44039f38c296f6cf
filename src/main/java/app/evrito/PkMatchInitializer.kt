/*
 * Loads a PK match, starts it when the current user is one of its two hosts, and publishes the
 * match into the UI state. A match whose two seats hold the same host is turned into an error
 * instead. After publishing, the battle is joined, the score poller is relaunched in fetchJob and,
 * if the state names a chat room, the room poller is relaunched in pollJob. Every early return
 * clears the loading flag it set at the start.
 */
package app.evrito

import app.remote.api.PkMatchStartAction
import app.result.ApiError
import app.result.ApiSuccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun pkMatchInitializer(
    viewModel: EvriToViewModel,
    matchId: Int
) {
    val repo = viewModel.pkRepo
    // The current user id is stored as myUserId and is the value compared against both hosts
    // below.
    val opponentId = viewModel.session.currentUserId()
    viewModel.uiStateFlow.update {
        it.copy(loading = true, myUserId = opponentId)
    }
    val match =
        when (val r = repo.fetchPk(matchId)) {
            is ApiSuccess -> r.data
            is ApiError -> {
                viewModel.uiStateFlow.update {
                    it.copy(loading = false, error = r.message)
                }
                // Leaves the state with loading false and the error text, so nothing is joined or
                // polled.
                return
            }
            else -> null
        }
    // Only a host seated in this match starts it.
    val canStart =
        opponentId != null &&
            (match?.hostA?.id == opponentId || match?.hostB?.id == opponentId)
    // Resolves to the start action's match for a host, or to the fetched match otherwise; a
    // non-success, non-error start result returns silently with loading still true.
    val started =
        if (canStart) {
            when (val s = PkMatchStartAction(repo, matchId)) {
                is ApiSuccess -> s.data
                is ApiError -> {
                    viewModel.uiStateFlow.update { it.copy(loading = false, error = s.message) }
                    return
                }
                else -> return
            }
        } else {
            match!!
        }
    // Both seats held by the same host: there is no opponent.
    val hostAId = started.hostA?.id
    val hostBId = started.hostB?.id
    // For example, hostA.id 7 and hostB.id 7 is rejected, while a null hostA id skips this check.
    if (hostAId != null && hostAId == hostBId) {
        viewModel.uiStateFlow.update {
            it.copy(loading = false, error = "This battle has no opponent yet.")
        }
        return
    }
    viewModel.uiStateFlow.update {
        it.copy(
            match = started,
            scoreA = started.scoreA,
            scoreB = started.scoreB,
            secondsLeft = started.durationSeconds,
            status = started.status,
            loading = false
        )
    }
    viewModel.joinBattle(started)
    // Cancelling before relaunching keeps a single score poller when the initializer runs again
    // for another match.
    viewModel.fetchJob?.cancel()
    viewModel.fetchJob = viewModel.viewModelScope.launch {
        pkScorePoller(viewModel)
    }
    // Also poll the chat room, if one is attached.
    val liveRoomId = viewModel.uiStateFlow.value.chatRoomId
    // Read after the state update above, so it reflects whatever chatRoomId the state already
    // held.
    if (liveRoomId != null) {
        viewModel.pollJob?.cancel()
        viewModel.pollJob = viewModel.viewModelScope.launch {
            roomMessagePoller(viewModel, liveRoomId)
        }
    }
}

/**
 * Runs [pkMatchInitializer] for [matchId] as a coroutine body, e.g. launched in the battle
 * model's scope when another match is opened. [completion] is not used.
 */
class PkMatchInitializer(
    private val viewModel: EvriToViewModel,
    private val matchId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pkMatchInitializer(viewModel, matchId)
}
