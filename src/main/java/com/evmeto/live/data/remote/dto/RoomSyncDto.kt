/*
 * Turns a loosely shaped sync response into a RoomSync. Each section may be a bare array or an
 * object wrapping one, and each entry is decoded on its own, so a malformed entry is dropped
 * instead of failing the whole list. Message and gift cursors prefer explicit fields and fall back
 * to the highest id seen.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Lenient decoder: unknown keys are skipped, and nulls or unknown enum values take a property's
 * default where one exists.
 */
private val syncJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
}

/**
 * Any decoding exception becomes null, so callers drop the element instead of aborting.
 */
private inline fun <reified T> JsonElement.decodeOrNull(): T? =
    runCatching { syncJson.decodeFromJsonElement<T>(this) }.getOrNull()

/**
 * Builds a new decoder with the same settings on each call, and returns null when decoding throws.
 */
inline fun <reified T> JsonObject.decodeRoom(): T? =
    runCatching {
        Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }.decodeFromJsonElement<T>(this)
    }.getOrNull()

// Accepts either a bare array or an object wrapping the array under "data" or one of the given keys.
private inline fun <reified T> extractList(element: JsonElement?, vararg keys: String): List<T>? {
    // "data" is checked before the given keys, and the first array wins, e.g.
    // {"data":5,"seats":[...]} yields the seats array.
    val array = when (element) {
        is JsonArray -> element
        is JsonObject -> listOf("data", *keys)
            .firstNotNullOfOrNull { key -> (element[key] as? JsonArray) }
            ?: return null
        else -> return null
    }
    return array.mapNotNull { it.decodeOrNull<T>() }
}

/**
 * Numeric strings also parse, since "42" and 42 share content "42"; "4.5", text, objects and
 * arrays give null.
 */
private fun JsonElement?.intOrNull(): Int? = (this as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content?.toIntOrNull()
private fun JsonElement?.longOrNull(): Long? = (this as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content?.toLongOrNull()

fun parseRoomSync(element: JsonElement?): RoomSync {
    // A missing or non-object response acts as an empty object, so every section takes its
    // default.
    val root = element as? JsonObject ?: JsonObject(emptyMap())

    val seats = extractList<SeatDto>(root["seats"], "seats")
    val spotlightUserId = (root["seats"] as? JsonObject)?.get("spotlight_user_id")?.intOrNull()
        ?: root["spotlight_user_id"].intOrNull()

    val messages = extractList<RoomMessageDto>(root["messages"], "messages").orEmpty()
    // For ids 3, 9 and 5 with no explicit cursor, the last id is 9.
    val lastMessageId = (root["messages"] as? JsonObject)?.get("last_id")?.intOrNull()
        ?: root["last_message_id"].intOrNull()
        ?: messages.mapNotNull { it.id }.maxOrNull()

    val gifts = extractList<RoomGiftDto>(root["gifts"], "gifts").orEmpty()
    val lastGiftId = root["last_gift_id"].intOrNull()
        ?: gifts.mapNotNull { it.id }.maxOrNull()

    // If "participants" is present but holds no list, the result is null and "audience" is not
    // consulted.
    val participants = extractList<ParticipantDto>(root["participants"] ?: root["audience"], "participants", "audience")
    val guestRequests = extractList<GuestRequestDto>(root["guest_requests"], "requests", "guest_requests")

    // Only the gift cursor drops zero or negative values to null.
    return RoomSync(
        room = root["room"] as? JsonObject,
        seats = seats,
        spotlightUserId = spotlightUserId,
        messages = messages,
        lastMessageId = lastMessageId,
        gifts = gifts,
        lastGiftId = lastGiftId?.takeIf { it > 0 },
        participants = participants,
        guestRequests = guestRequests,
        guestTimers = root["guest_timers"]?.extractGuestTimers().orEmpty(),
        pollAfterMs = root["poll_after_ms"].longOrNull(),
    )
}
