/*
 * Calls removeInvite on the holder's api with the room id.
 */
package app.remote.api

class StatusFetchCall(
    private val repository: ApiHolder,
    private val roomId: Int,
) {
    suspend operator fun invoke() = repository.api.removeInvite(roomId)
}
