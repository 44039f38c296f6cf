package app.cylara

import app.StandIns
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.Account

/** Other people in a party room, acting on the backend stand-in over its own API while the app under test runs. */
internal object PartyGuests {
    private val http = OkHttpClient()
    private val store get() = StandIns.backend.store

    /** A new account in the stand-in's data. */
    fun newPerson(name: String): Account =
        store.newAccount("$name${System.nanoTime() % 100000}", "$name-${System.nanoTime()}@backend.example", null, "$name-pass", name)

    /** [who] calls [path] ("audio-room/7/join") with [body]; the reply's data. */
    fun call(who: Account, method: String, path: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(StandIns.backend.baseUrl + path)
            .header("Authorization", "Bearer " + store.issueToken(who))
            .method(method, if (method == "GET") null else (body ?: "{}").toRequestBody("application/json".toMediaType()))
            .build()
        val text = http.newCall(request).execute().use { it.body!!.string() }
        return Json.parseToJsonElement(text).jsonObject["data"]!!.jsonObject
    }

    /** The room's seats as the stand-in holds them: seat number to (user id, status). */
    fun seats(who: Account, roomId: Int): Map<Int, Pair<Int?, String>> =
        call(who, "GET", "audio-room/$roomId")["seats"]!!.jsonArray.associate {
            val seat = it.jsonObject
            seat["seat_number"]!!.jsonPrimitive.int to (seat["user_id"]!!.jsonPrimitive.intOrNull to seat["status"]!!.jsonPrimitive.content)
        }

    /** [host] opens a party room titled [title]; its id. */
    fun openRoom(host: Account, title: String): Int =
        call(host, "POST", "audio-room/create", """{"title":"$title","max_seats":9}""")["room"]!!.jsonObject["id"]!!.jsonPrimitive.int
}
