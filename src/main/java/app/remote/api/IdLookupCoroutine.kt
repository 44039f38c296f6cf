package app.remote.api

/** Fetches gifts with a getGifts(id) call. */
internal suspend fun CatalogRepository.idLookupCoroutine(id: Int?) =
    api.getGifts(id)
