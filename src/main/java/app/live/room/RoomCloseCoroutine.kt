/*
 * Calls the repository's lockAllCoroutine for the view model's room with canTap, then launches a
 * refresh.
 */
package app.live.room

import app.remote.api.lockAllCoroutine

class RoomCloseCoroutine(
    private val viewModel: LiveRoomViewModel,
    private val canTap: Boolean,
) {
    suspend fun mapKnownFields() {
        viewModel.repo.lockAllCoroutine(viewModel.roomId, canTap)
        viewModel.launchRefresh()
    }
}
