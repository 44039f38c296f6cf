/*
 * Calls getRtcToken on the repository's api for roomId and returns its result.
 */
package app.remote.api

suspend fun GuestTimerRepository.fetchMessagesCall(roomId: Int) = api.getRtcToken(roomId)
