/*
 * Fetches the "following" list through fetchWithDefaults, using the page number as the offset
 * argument.
 */
package app.remote.api

import app.live.ui3.fetchWithDefaults

class FollowingSuspendLambda(private val service: LiveRoomRepository, private val page: Int) {
    suspend operator fun invoke() = fetchWithDefaults(service.api, "following", offset = page)
}
