/*
 * Asks the repository to leave the room, releases resources, then calls onLeft.
 */
package app.cylara

import app.remote.api.leaveRoom

internal suspend fun CylaRaViewModel.roomLeaveHandler(
    onLeft: () -> Unit,
) {
    repository.leaveRoom(roomId)
    releaseResources()
    onLeft()
}
