/*
 * Turns loosely shaped JSON replies about coin selling into typed values, accepting several key
 * names and nesting levels. A shared reader takes a primitive as non-blank text and treats JSON
 * null and the literal "null" as absent. The parsers build on it and fall back to defaults instead
 * of throwing when fields are missing or malformed.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private fun text(el: JsonElement?): String? {
    val p = el as? JsonPrimitive ?: return null
    if (p is JsonNull) return null
    return p.content.takeIf { !it.isNullOrBlank() && it != "null" }
}

/**
 * Key order sets priority: the first key holding usable text wins.
 */
private fun JsonObject.firstText(vararg keys: String): String? = keys.firstNotNullOfOrNull { text(get(it)) }

fun parseCoinSellerStatus(root: JsonElement?): CoinSellerStatus {
    val o = root as? JsonObject ?: return CoinSellerStatus(false, 0L)
    val seller = o["seller"] as? JsonObject
    val data = o["data"] as? JsonObject
    // Lookups search the root, then "seller", then "data"; the first object with a value wins.
    val nestedObjects = listOfNotNull(o, seller, data)

    // Only exact "true" or "false" parse. A value like "1" stops the search and yields false.
    val canSell = nestedObjects.firstNotNullOfOrNull { text(it["can_sell"]) }?.toBooleanStrictOrNull() ?: false

    // Parsing goes through Double, so "12.9" becomes 12.
    val stock = nestedObjects.firstNotNullOfOrNull {
        it.firstText("stock_coins", "stock", "coin_stock", "balance")?.toDoubleOrNull()
    }?.toLong() ?: 0L

    return CoinSellerStatus(canSell = canSell, stockCoins = stock)
}

fun parseStockAfterTransfer(root: JsonElement?): Long? {
    val o = root as? JsonObject
    // Returns null when the value is absent or not numeric.
    return text(o?.get("stock_coins"))?.toDoubleOrNull()?.toLong()
}

fun parseCoinLedger(root: JsonElement?): List<CoinSaleRow> {
    // Accepts a bare array or the first array found under these keys.
    val arr = when (root) {
        is JsonArray -> root
        is JsonObject -> listOf("data", "ledger", "sales", "items")
            .firstNotNullOfOrNull { root[it] as? JsonArray }
        else -> null
    } ?: return emptyList()

    return arr.mapNotNull { el ->
        val o = el as? JsonObject ?: return@mapNotNull null
        val buyer = (o["buyer"] ?: o["user"] ?: o["receiver"]) as? JsonObject
        // Rows whose coin amount does not parse are dropped.
        val coins = o.firstText("coins", "amount", "coin_amount")?.toDoubleOrNull()?.toLong()
            ?: return@mapNotNull null
        // Without an id, the coin count stands in, so ids can repeat. The buyer name falls back to
        // "User".
        CoinSaleRow(
            id = o.firstText("id") ?: coins.toString(),
            buyerName = buyer?.firstText("stage_name", "display_name", "username")
                ?: o.firstText("buyer_name", "username", "description")
                ?: "User",
            buyerAvatar = buyer?.firstText("avatar"),
            coins = coins,
            createdAt = o.firstText("created_at"),
            note = o.firstText("note"),
        )
    }
}
