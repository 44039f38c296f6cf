/*
 * Packs senderId, body and extra, in that order, into a SendMessageRequest sent to roomId via
 * sendMessage.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.SendMessageRequest

suspend fun sendMessageSuspend(owner: LiveApiHolder, roomId: Int, senderId: String, body: String, extra: String): Any {
    return owner.api.sendMessage(roomId, SendMessageRequest(senderId, body, extra))
}
