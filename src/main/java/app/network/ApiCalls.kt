package app.network

import app.result.ApiError
import app.result.ApiException
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.PagedResponse
import kotlinx.coroutines.CancellationException

/**
 * Runs one backend call and turns its envelope into an [ApiResult]: a successful envelope with
 * data is [ApiSuccess]; an unsuccessful one, an [ApiException] from ErrorResponseInterceptor or
 * any other failure is [ApiError].
 */
suspend fun <T> safeApiCall(block: suspend () -> ApiResponse<T>): ApiResult<T> = guarded {
    val response = block()
    val data = response.data
    if (response.success && data != null) ApiSuccess(data) else ApiError(response.message ?: "Request failed")
}

/** As [safeApiCall], for calls whose envelope carries no data worth keeping. */
suspend fun safeEmptyApiCall(block: suspend () -> ApiResponse<*>): ApiResult<Unit> = guarded {
    val response = block()
    if (response.success) ApiSuccess(Unit) else ApiError(response.message ?: "Request failed")
}

/** As [safeApiCall], for paged lists: the whole page, with its meta, is the success value. */
suspend fun <T> safePagedCall(block: suspend () -> PagedResponse<T>): ApiResult<PagedResponse<T>> = guarded {
    val page = block()
    if (page.success) ApiSuccess(page) else ApiError(page.message ?: "Request failed")
}

private inline fun <T> guarded(call: () -> ApiResult<T>): ApiResult<T> =
    try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        ApiError(e.message, e.code, e.fieldErrors.orEmpty(), e.apiCode)
    } catch (e: Exception) {
        ApiError(e.message ?: "Network error")
    }
