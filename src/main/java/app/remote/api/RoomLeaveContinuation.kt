/*
 * Passes roomId to rejectInvite on the holder's api and returns its result.
 */
package app.remote.api

suspend fun roomLeave(owner: ApiHolder, roomId: Int) = owner.api.rejectInvite(roomId)
