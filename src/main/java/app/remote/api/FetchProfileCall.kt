/*
 * Calls getPkScore on the repository's api for roomId and returns its result.
 */
package app.remote.api

suspend fun StoreRepository.fetchProfileCall(roomId: Int) = api.getPkScore(roomId)
