/*
 * Fetches task level detail from the host API, taking no arguments at all.
 */
package app.remote.api

suspend fun HostRepository.getTaskLevelDetail() = api.getTaskLevelDetail()
