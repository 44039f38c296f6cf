package com.evmeto.live.data.remote.dto

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Accepts a bare array, or an object wrapping one under "data", "items" or any other key.
fun JsonElement.itemArray(): JsonArray = when (this) {
    is JsonArray -> this
    is JsonObject -> (this["data"] as? JsonArray
        ?: this["items"] as? JsonArray
        ?: values.filterIsInstance<JsonArray>().firstOrNull()
        ?: JsonArray(emptyList()))
    else -> JsonArray(emptyList())
}
