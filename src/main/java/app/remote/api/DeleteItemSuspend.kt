/*
 * Forwards itemId to the owner's api.visitUser and returns its ApiResponse<JsonObject> unchanged.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import kotlinx.serialization.json.JsonObject

suspend fun deleteItemSuspend(owner: FollowRepository, itemId: Int): ApiResponse<JsonObject> {
    return owner.api.visitUser(itemId)
}
