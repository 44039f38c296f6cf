/*
 * IOException that also carries a numeric code, API code and field errors.
 */
package app.result

import java.io.IOException

class ApiException(
    val code: Int,
    override val message: String,
    val apiCode: String?,
    val fieldErrors: Map<String, Any?>?
) : IOException(message)
