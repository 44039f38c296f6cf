package app.remote.api

/** Fetches gift history with a getGiftHistory(id) call. */
internal suspend fun CatalogRepository.idCoroutine(id: Int) =
    api.getGiftHistory(id)
