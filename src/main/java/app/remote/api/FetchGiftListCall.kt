/*
 * Calls getAgency on the holder's api with no arguments and returns its result.
 */
package app.remote.api

suspend fun ApiHolder.fetchGiftListCall() = api.getAgency()
