/*
 * Fetches the game category list through getGameCategories and returns the response unchanged.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse

suspend fun endLiveCall(holder: GameRepository): ApiResponse<List<String>> =
    holder.api.getGameCategories()
