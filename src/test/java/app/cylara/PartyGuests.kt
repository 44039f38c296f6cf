package app.cylara

import app.StandIns
import app.callAs
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import stubs.backend.Account

/** Other people in a party room, acting on the backend stand-in over its own API while the app under test runs. */
internal object PartyGuests {
    private val store get() = StandIns.backend.store

    /** A new account in the stand-in's data. */
    fun newPerson(name: String): Account =
        store.newAccount("$name${System.nanoTime() % 100000}", "$name-${System.nanoTime()}@backend.example", null, "$name-pass", name)

    /** The room's seats as the stand-in holds them: seat number to (user id, status). */
    fun seats(who: Account, roomId: Int): Map<Int, Pair<Int?, String>> =
        callAs(who, "GET", "audio-room/$roomId").jsonObject["seats"]!!.jsonArray.associate {
            val seat = it.jsonObject
            seat["seat_number"]!!.jsonPrimitive.int to (seat["user_id"]!!.jsonPrimitive.intOrNull to seat["status"]!!.jsonPrimitive.content)
        }

    /** [host] opens a party room titled [title]; its id. */
    fun openRoom(host: Account, title: String): Int =
        callAs(host, "POST", "audio-room/create", """{"title":"$title","max_seats":9}""").jsonObject["room"]!!.jsonObject["id"]!!.jsonPrimitive.int
}
