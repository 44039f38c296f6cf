/*
 * Passes targetId and itemId, either possibly null, to getStoreItems on the api.
 */
package app.remote.api

suspend fun SessionRepository.sendGiftCall(targetId: String?, itemId: Int?) =
    api.getStoreItems(targetId, itemId)
