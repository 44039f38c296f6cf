package app.remote.api

/**
 * When read is true this sends 1, and when false it sends null, not 0.
 */
suspend fun setNotifyCall(
    holder: GameRepository,
    senderEmail: String,
    message: String,
    read: Boolean,
): Response<List<GameDto>> = holder.api.getGames(senderEmail, message, if (read) 1 else null)
