/*
 * Calls getMe on the AuthRepository's api and returns its result.
 */
package app.remote.api

suspend fun tokenRefresh(owner: AuthRepository) = owner.api.getMe()
