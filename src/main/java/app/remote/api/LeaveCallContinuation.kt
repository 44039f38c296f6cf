/*
 * Fetches host tiers from the host API and returns the response unchanged.
 */
package app.remote.api

suspend fun HostRepository.getTiers() = api.getTiers()
