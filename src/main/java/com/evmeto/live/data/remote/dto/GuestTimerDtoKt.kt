package com.evmeto.live.data.remote.dto

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Collects every object that looks like a guest timer (it has "seconds_today"), wherever it
// sits in the tree; objects that fail to decode are skipped.
private val timerJson = Json {
    ignoreUnknownKeys = true
    // Nulls or invalid values for fields with defaults take the default instead of failing the
    // decode.
    coerceInputValues = true
    isLenient = true
}

fun JsonElement.extractGuestTimers(): List<GuestTimerDto> {
    val found = mutableListOf<GuestTimerDto>()
    collectGuestTimers(found, this)
    return found
}

private fun collectGuestTimers(out: MutableList<GuestTimerDto>, element: JsonElement) {
    when (element) {
        is JsonObject -> if (element["seconds_today"] != null) {
            // Once an object has seconds_today it is decoded whole and its children are not
            // searched, so a timer nested inside another timer is never collected.
            runCatching { timerJson.decodeFromJsonElement(GuestTimerDto.serializer(), element) }
                .getOrNull()?.let { out.add(it) }
        } else {
            element.values.forEach { collectGuestTimers(out, it) }
        }
        is JsonArray -> element.forEach { collectGuestTimers(out, it) }
        else -> Unit
    }
}

// Decodes the "just_issued" array; entries that fail to decode are skipped.
fun JsonElement.extractJustIssued(): List<HostRewardDto> =
    ((this as? JsonObject)?.get("just_issued") as? JsonArray)?.mapNotNull {
        // A non-object root or a missing array gives an empty list.
        runCatching { timerJson.decodeFromJsonElement(HostRewardDto.serializer(), it) }.getOrNull()
    } ?: emptyList()
