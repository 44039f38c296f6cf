/*
 * Sends message as a SendRoomMessageRequest body to sendLiveMessage, with roomId passed
 * separately.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.SendRoomMessageRequest

suspend fun sendRoomMessage(owner: RoomSyncRepository, roomId: Int, message: String) =
        owner.api.sendLiveMessage(roomId, SendRoomMessageRequest(message))
