/*
 * Calls syncLive with page and id bounds, passing null when hidden items are included, else 0.
 */
package app.remote.api

class LivePageCall(
    private val repository: RoomSyncRepository,
    private val page: Int,
    private val minId: Int?,
    private val maxId: Int?,
    private val includeHidden: Boolean,
) {
    suspend operator fun invoke() =
        repository.api.syncLive(page, minId, maxId, if (includeHidden) null else 0)
}
