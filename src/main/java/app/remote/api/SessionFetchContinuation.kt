/*
 * Calls regenerateAgencyCode on the holder's api and returns its result.
 */
package app.remote.api

suspend fun sessionFetch(owner: ApiHolder) = owner.api.regenerateAgencyCode()
