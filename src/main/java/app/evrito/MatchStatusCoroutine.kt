/*
 * Invites a chosen host and follows the resulting match the way matchSearch follows a search. It
 * passes 180_000L to the poller and treats both "searching" and "pending" as still open.
 * MatchStatusCoroutine lets the invite be handed around as a suspend function of a scope.
 */
package app.evrito

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation

internal suspend fun PkMatchmakingViewModel.matchStatus(invitedHostId: Int) {
    when (val result = repository.invite(invitedHostId)) {
        is ApiSuccess -> {
            val match = result.data
            currentMatchId = match.id
            if (match.status in PkMatchmakingViewModel.activeStatuses) {
                // Any earlier poller is cancelled, so only this match is followed.
                timeoutJob?.cancel()
                timeoutJob = viewModelScope.launch { PkMatchPoller(this, 180_000L, this@matchStatus, match.id).run() }
            } else {
                uiState.update { it.copy(searching = false, matchId = match.id) }
            }
        }
        is ApiError -> {
            // A failed invite also drops invitedName, as leaveMatch does.
            uiState.update { it.copy(searching = false, invitedName = null, error = result.message) }
        }
        else -> Unit
    }
}

/** Invites host [invitedHostId] to a PK match and follows the invite (see [matchStatus]). */
class MatchStatusCoroutine(private val viewModel: PkMatchmakingViewModel, private val invitedHostId: Int) :
    suspend (CoroutineScope) -> Unit {
    /** The form compiled callers use; the continuation is the coroutine machinery's and unused here. */
    constructor(viewModel: PkMatchmakingViewModel, invitedHostId: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, invitedHostId)

    /**
     * The scope argument is not used; the invite runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.matchStatus(invitedHostId)
    }
}
