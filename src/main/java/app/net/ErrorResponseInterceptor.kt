/*
 * Runs the request and, for any non-2xx response, throws an ApiException instead of returning it.
 * Message, code and field errors come from the body when it parses as a JSON object. On status 426
 * a forced update is pushed into the shared update state before the exception is thrown.
 */
package app.net

import app.remote.api.AppUpdateState
import app.result.ApiException
import com.evmeto.live.data.remote.dto.AppUpdateDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response

/** Converts unsuccessful responses into [ApiException] (status, message, error code and field errors) and publishes an app update to [appUpdateState] on HTTP 426. */
class ErrorResponseInterceptor(
    private val appUpdateState: AppUpdateState,
) : Interceptor {
    /**
     * Unknown keys are ignored, so extra fields inside the 426 data object do not fail
     * AppUpdateDto decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns the content of the primitive, or null when it cannot be read,
     * is blank or is the literal "null".
     */
    private fun extractString(primitive: JsonPrimitive): String? =
        runCatching { primitive.content }.getOrNull()
            ?.takeIf { it.isNotBlank() && it != "null" }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response

        // The body is read once as a string; with no body it is empty, parsing then fails, and the
        // defaults below stay.
        val bodyString = response.body?.string().orEmpty()
        val statusCode = response.code
        // This default survives when the body is not a JSON object or has no usable message, e.g.
        // "Request failed (500)".
        var message = "Request failed ($statusCode)"
        var errorCode: String? = null
        var errors: Map<String, List<String>> = emptyMap()

        // A parse failure part way through keeps whatever was already assigned, such as the
        // message, and still leads to the throw below.
        runCatching {
            val root = json.parseToJsonElement(bodyString).jsonObject

            root["message"]?.let { msg ->
                extractString(msg.jsonPrimitive)?.let { message = it }
            }

            // "code" wins over "error_code"; a blank or "null" code falls through to "error_code".
            errorCode =
                root["code"]?.let { extractString(it.jsonPrimitive) }
                    ?: root["error_code"]?.let { extractString(it.jsonPrimitive) }

            if (statusCode == 426) {
                val dto =
                    runCatching {
                        root["data"]
                            ?.jsonObject
                            ?.let { json.decodeFromJsonElement(AppUpdateDto.serializer(), it) }
                    }.getOrNull() ?: AppUpdateDto()
                // The update is published before the throw; its message falls back to the
                // top-level message or the default one.
                appUpdateState.publishUpdate(
                    dto.copy(
                        updateAvailable = true,
                        forceUpdate = true,
                        message = dto.message ?: message,
                    ),
                )
            }

            (root["errors"] as? JsonObject)
                ?.mapValues { (_, value) ->
                    runCatching {
                        // A value that is not an array of primitives becomes a one-item list
                        // holding its JSON text.
                        value.jsonArray.map { it.jsonPrimitive.content }
                    }.getOrDefault(listOf(value.toString()))
                }
                ?.let { errors = it }
        }

        // The response is closed here because it is never handed back to the caller.
        response.close()
        throw ApiException(
            code = statusCode,
            message = message,
            apiCode = errorCode,
            fieldErrors = errors,
        )
    }
}
