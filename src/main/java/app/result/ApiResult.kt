package app.result

/** The outcome of one backend call: [ApiSuccess], [ApiError], or [ApiLoading] while none is known yet. */
sealed interface ApiResult<out T> {
    typealias Success<T> = ApiSuccess<T>
    typealias Error = ApiError
    typealias Loading = ApiLoading
}

object ApiLoading : ApiResult<Nothing>

typealias ApiEmpty = ApiLoading

typealias ApiIdle = ApiLoading
