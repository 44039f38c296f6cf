package app.remote.api

/** Fetches store items with a getMyStoreItems(type) call. */
internal suspend fun SessionRepository.stringArgCoroutine(type: String?) =
    api.getMyStoreItems(type)
