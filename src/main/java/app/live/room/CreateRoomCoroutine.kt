/*
 * Carries out the room creation that create starts. A stored block expiry stops it early with a
 * time-left message and bannedUntil set. Otherwise the server's success or error is written into
 * uiState, clearing creating on both paths.
 */
package app.live.room

import app.result.ApiError
import app.result.ApiSuccess
import app.util.formatTimeLeft
import kotlinx.coroutines.flow.update

internal suspend inline fun LiveRoomViewModel2.createRoomCoroutine(title: String, type: String, categoryId: Int?) {
    session.getExpiryTime()?.let {
        uiState.update { state ->
            state.copy(
                creating = false,
                error = "You can't go live yet — ${formatTimeLeft(it)} left on your block.",
                bannedUntil = it
            )
        }
        return
    }
    when (val r = live.createLive(title, type, categoryId)) {
        is ApiSuccess -> {
            // A missing room becomes id 0, which the check below treats as a failure: room null →
            // 0 → error message.
            val roomId = r.data.room?.id ?: 0
            uiState.update {
                if (roomId > 0) it.copy(creating = false, createdRoomId = roomId)
                else it.copy(creating = false, error = "The server did not return a room id. Please try again.")
            }
        }
        is ApiError -> {
            uiState.update { it.copy(creating = false, error = r.message) }
            // A 403 re-checks ban status so bannedUntil and banReason can be reloaded from the
            // session.
            if (r.code == 403) refreshBlockState()
        }
        else -> Unit
    }
}
