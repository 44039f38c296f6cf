package app.live.room

import app.network.safeApiCall
import app.remote.api.FetchSuspendLambda1
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.LiveRoomDto
import kotlinx.coroutines.flow.update

/**
 * Copies the stored expiry and reason into the room state, refreshes the block state
 * and then loads the room list.
 */
class RoomSyncJob(private val host: LiveRoomViewModel2) {

    /**
     * Stored values go into state before any network call, so they show even when the room fetch
     * below fails.
     */
    suspend fun run() {
        host._uiState.update {
            it.copy(
                bannedUntil = host.sessionStore.getExpiryTime(),
                banReason = host.sessionStore.getUserId(),
            )
        }
        LiveRoomViewModel2.refreshBlockState(host)
        val result = safeApiCall(FetchSuspendLambda1(host.homeRepository))
        // On any non-success result the previous roomList is kept unchanged.
        if (result is ApiSuccess) {
            val rooms: List<LiveRoomDto> = result.data
            host._uiState.update { it.copy(roomList = rooms) }
        }
    }
}
