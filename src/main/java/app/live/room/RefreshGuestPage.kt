/*
 * Loads the first participant page and replaces the stored participant list; a failed call leaves
 * it unchanged.
 */
package app.live.room

import app.remote.util.pagedApiCall
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.refreshGuestPage() {
    val response = pagedApiCall { repo.participants(roomId, 1) }
    if (response is ApiSuccess) {
        state.update { it.copy(participants = response.data.items) }
    }
}
