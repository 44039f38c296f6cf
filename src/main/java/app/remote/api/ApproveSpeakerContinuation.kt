/*
 * Posts a speaker approval for a room, wrapping the speaker id and action in one request.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.ApproveSpeakerRequest

suspend fun GuestTimerRepository.approveSpeaker(roomId: Int, speakerId: Int, action: Int) =
    api.approveSpeaker(roomId, ApproveSpeakerRequest(speakerId, action))
