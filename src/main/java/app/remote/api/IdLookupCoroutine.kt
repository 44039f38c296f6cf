package app.remote.api

/** Fetches gifts with a getGifts(id) call. */
internal suspend fun GiftRepository.idLookupCoroutine(id: Int?) =
    api.getGifts(id)
