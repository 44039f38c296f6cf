package app.remote.api

/** Fetches store items with a getMyStoreItems(type) call. */
internal suspend fun StoreRepository.stringArgCoroutine(type: String) =
    api.getMyStoreItems(type = type)
