package app

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import stubs.backend.Account

private val http = OkHttpClient()

/**
 * [who], on a client of their own (another person's phone, not the app under test), calls the backend stand-in's
 * [path] ("audio-room/7/join") with [body]; the call must succeed, and the reply's data is returned.
 */
fun callAs(who: Account, method: String, path: String, body: String? = null): JsonElement {
    val request = Request.Builder().url(StandIns.backend.baseUrl + path)
        .header("Authorization", "Bearer " + StandIns.backend.store.issueToken(who))
        .header("Accept", "application/json")
        .method(method, if (method == "GET") null else (body ?: "{}").toRequestBody("application/json".toMediaType()))
        .build()
    return http.newCall(request).execute().use { reply ->
        val text = reply.body!!.string()
        assertTrue(text, reply.isSuccessful)
        Json.parseToJsonElement(text).jsonObject["data"]!!
    }
}
