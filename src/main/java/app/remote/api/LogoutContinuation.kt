/*
 * Calls getPopup on the LiveRoomRepository's api and returns its result.
 */
package app.remote.api

suspend fun logout(owner: LiveRoomRepository) = owner.api.getPopup()
