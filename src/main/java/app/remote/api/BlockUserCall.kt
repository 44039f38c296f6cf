package app.remote.api

/**
 * appId and code are passed to launchGame unchanged and in this order.
 */
suspend fun blockUserCall(holder: GameRepository, appId: String, code: String): Response<GameDto> =
    holder.api.launchGame(appId, code)
