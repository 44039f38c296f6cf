/*
 * Fetches the task level list from the host API, returning its response as is.
 */
package app.remote.api

suspend fun HostRepository.getTaskLevels() = api.getTaskLevels()
