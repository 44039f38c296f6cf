package app.remote.api

/**
 * Takes only the holder and returns getGameCategories' list without filtering.
 */
suspend fun endLiveCall(holder: GameRepository): Response<List<GameCategoryDto>> =
    holder.api.getGameCategories()
