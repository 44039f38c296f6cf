/*
 * Calls getStoreCategories on the repository's api with no arguments and returns its result.
 */
package app.remote.api

suspend fun SessionRepository.fetchStoreCall() = api.getStoreCategories()
