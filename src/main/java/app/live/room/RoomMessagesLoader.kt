/*
 * Fetches room messages through the repository and applies the outcome to the view model. On both
 * success and error, the viewer for sinceTime is removed first. Success then merges the returned
 * messages, while an error stores its message in the UI state.
 */
package app.live.room

import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.RoomMessagesDto

class RoomMessagesLoader(
    private val viewModel: LiveRoomViewModel,
    private val roomId: String,
    private val sinceTime: Long,
) {
    suspend fun load() {
        val r = viewModel.repo.sendRoomMessage(viewModel.roomId, roomId)
        if (r is ApiSuccess) {
            viewModel.removeViewer(sinceTime)
            viewModel.mergeMessages(r.data as RoomMessagesDto)
        } else if (r is ApiError) {
            viewModel.removeViewer(sinceTime)
            // Atomically store the error message in the UI state
            var previous: LiveUiState
            // If another writer changed the state between the read and the write, compareAndSet
            // fails and the loop retries, so that update is kept.
            do {
                previous = viewModel.state.value
            } while (!viewModel.state.compareAndSet(previous, previous.copy(error = r.message)))
        }
    }
}
