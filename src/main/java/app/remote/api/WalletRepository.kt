/*
 * Calls acceptHost on the holder's api for requestId and returns its result.
 */
package app.remote.api

suspend fun ApiHolder.walletRepository(requestId: Int) = api.acceptHost(requestId)
