/*
 * Calls rejectHost with roomId on the holder's api and returns its result.
 */
package app.remote.api

suspend fun roomFetch(owner: ApiHolder, roomId: Int) = owner.api.rejectHost(roomId)
