package app.remote.api

/**
 * Forwards directly to the held api, with no caching added.
 */
suspend fun WalletApiHolder.getTiers() = api.getTiers()
