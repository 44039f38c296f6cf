/*
 * Wraps the gift catalog endpoints in safeApiCall and strips each response envelope down to its
 * items list, so callers receive plain lists inside an ApiResult.
 */
package app.remote.api

import api.GiftApi
import app.network.safeApiCall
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
}
