/*
 * Wraps text in a SendRoomMessageRequest and sends it through liveApi's sendLiveMessage for
 * roomId.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.SendRoomMessageRequest

suspend fun GuestTimerRepository.sendRoomMessageCall(roomId: Int, text: String) =
    liveApi.sendLiveMessage(roomId, SendRoomMessageRequest(text))
