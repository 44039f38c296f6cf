/*
 * Adds a highlighted, non-official "joined" comment for the given user to the room's messages.
 */
package app.live.room

import com.evmeto.live.data.remote.dto.SimpleUserDto

internal suspend fun JoinRoomRequest(viewModel: RoomViewModel, roomId: Long, user: SimpleUserDto) {
    val joinComment = viewModel.buildComment(roomId, user, "joined", highlighted = true, official = false)
    viewModel.appendMessage(joinComment)
}
