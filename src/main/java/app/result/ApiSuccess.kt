/*
 * ApiResult variant wrapping data, which toString prints as Success(data=...).
 */
package app.result

data class ApiSuccess<out T>(
    val data: T
) : ApiResult<T> {

    override fun toString(): String = "Success(data=$data)"
}
