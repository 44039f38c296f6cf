package app.remote.api

/** Fetches gift history with a getGiftHistory(id) call. */
internal suspend fun GiftRepository.idCoroutine(id: Int) =
    api.getGiftHistory(id)
