/*
 * Calls regenerateInviteLink on the holder's api and returns its result unchanged.
 */
package app.remote.api

suspend fun profileFetch(owner: ApiHolder) = owner.api.regenerateInviteLink()
