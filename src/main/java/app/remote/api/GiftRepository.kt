/*
 * Calls acceptInvite on the holder's api for giftId and returns its result.
 */
package app.remote.api

suspend fun ApiHolder.giftRepository(giftId: Int) = api.acceptInvite(giftId)
