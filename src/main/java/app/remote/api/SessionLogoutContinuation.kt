/*
 * Calls getBanners on the LiveRoomRepository's api and returns its result.
 */
package app.remote.api

suspend fun sessionLogout(owner: LiveRoomRepository) = owner.api.getBanners()
