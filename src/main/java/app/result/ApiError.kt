/*
 * ApiResult variant with no data that carries a message, optional codes and per-field errors.
 */
package app.result

data class ApiError(
    val message: String,
    val code: Int? = null,
    val fieldErrors: Map<String, Any?> = emptyMap(),
    val apiCode: String? = null
) : ApiResult<Nothing> {

    override fun toString(): String =
        "Error(message=$message, code=$code, fieldErrors=$fieldErrors, apiCode=$apiCode)"
}
