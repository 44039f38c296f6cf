/*
 * Requests categories from the live room repository's api when invoked.
 */
package app.remote.api

class FetchSuspendLambda1(private val service: LiveRoomRepository) {
    suspend operator fun invoke() = service.api.getCategories()
}
