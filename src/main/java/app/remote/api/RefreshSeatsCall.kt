package app.remote.api

/**
 * Takes no parameters and returns requestPk's response typed as SeatsResponse.
 */
suspend fun refreshSeatsCall(holder: StoreRepository): Response<SeatsResponse> = holder.api.requestPk()
