/*
 * Wraps the gift catalog endpoints in safeApiCall and strips each response envelope down to its
 * items list, so callers receive plain lists inside an ApiResult.
 */
package app.remote.api

import api.GiftApi
import app.network.safeApiCall
import app.network.safePagedCall
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.GiftDto

class CatalogRepository(val api: GiftApi) {
    /**
     * On success only the items list is kept; an ApiError is returned unchanged and ApiLoading
     * passes through, so every ApiResult case maps to one outcome.
     */
    suspend fun fetchCategories(): ApiResult<List<CategoryDto>> =
        when (val result = safeApiCall { api.getGiftCategories() }) {
            is ApiSuccess -> ApiSuccess(result.data.items)
            is ApiError -> result
            ApiLoading -> ApiLoading
        }

    /**
     * A null categoryId is forwarded to getGifts as is.
     */
    suspend fun fetchGifts(categoryId: Int?): ApiResult<List<GiftDto>> =
        when (val result = safeApiCall { api.getGifts(categoryId) }) {
            is ApiSuccess -> ApiSuccess(result.data.items)
            is ApiError -> result
            ApiLoading -> ApiLoading
        }

    /** The whole catalog, every category. */
    suspend fun load(): ApiResult<List<GiftDto>> = fetchGifts(null)

    /** One page of the gifts sent and received, newest first as the backend orders them. */
    suspend fun fetchHistory(page: Int = 1) = safePagedCall { idCoroutine(page) }

    /**
     * Sends quantity of the gift to receiverId; roomId and pkMatchId say where it was sent from.
     * The result carries the sender's new coin balance.
     */
    suspend fun sendGift(giftId: Int, receiverId: Int, quantity: Int, roomId: Int?, pkMatchId: Int?) =
        safeApiCall { sendGiftCoroutine(receiverId, giftId, quantity, roomId, pkMatchId) }
}
