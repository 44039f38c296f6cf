package app.remote.api

/**
 * Fetches the coin seller record from the coin seller API, with no parameters.
 */
internal suspend fun loadSettingsCoroutine(repository: CoinSellerRepository) =
        repository.api.getCoinSeller()
