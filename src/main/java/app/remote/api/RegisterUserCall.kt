/*
 * Wraps speakerId in a UserIdRequest and calls removeSpeaker for roomId on the api.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.UserIdRequest

suspend fun GuestTimerRepository.registerUserCall(roomId: Int, speakerId: Int) =
    api.removeSpeaker(roomId, UserIdRequest(speakerId))
