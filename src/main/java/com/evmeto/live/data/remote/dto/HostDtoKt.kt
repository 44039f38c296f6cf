package com.evmeto.live.data.remote.dto

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Scalar của 1 JSON element thành String dùng được: số/bool/chuỗi → nội dung literal;
 * JsonNull/object/mảng/chuỗi trống → null (caller lọc bỏ).
 */
internal fun JsonElement.asText(): String? {
    // JsonNull is itself a JsonPrimitive whose content is the text "null", so it must be excluded
    // before reading content.
    val c = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    return c?.takeIf { it.isNotBlank() }
}

/**
 * Parse `fields` của 1 phương thức thành
 * map `original_key -> label hiển thị`:
 *  - **Object** `{bank_code:"Bank Code", bank_number:"Bank number", bank_name:"Bank Name"}`
 *    → key gốc = field key, label = value.
 *  - **Mảng**: `["bank_code","bank_number","bank_name"]` (label tự sinh từ key) HOẶC
 *    `[{ "key":"bank_code", "label":"Bank Code" }, ...]`.
 */
private fun parseFields(el: JsonElement?): Map<String, String> = when (el) {
    is JsonObject -> el.entries
        .mapNotNull { (k, v) -> (v.asText() ?: prettyKey(k)).let { k to it } }.toMap()
    is JsonArray -> el.mapNotNull { e ->
        when (e) {
            is JsonObject -> {
                // A present "key" wins even if blank; "name" is read only when "key" is absent.
                val fk = (e["key"] ?: e["name"])?.asText() ?: return@mapNotNull null
                fk to (e["label"]?.asText() ?: prettyKey(fk))
            }
            else -> e.asText()?.let { it to prettyKey(it) }
        }
    }.toMap()
    else -> emptyMap()
}

private fun parseMethod(key: String, el: JsonElement?): WithdrawalMethod {
    val obj = el as? JsonObject
    // A bare string doubles as the label; a missing label becomes "".
    val label = obj?.get("label")?.asText() ?: (el as? JsonPrimitive)?.asText().orEmpty()
    return WithdrawalMethod(
        key = key,
        method = WithdrawalMethodDto(label = label, fields = parseFields(obj?.get("fields"))),
    )
}

/**
 * Parse map phương thức rút (tolerant shape, xem [WithdrawalMethod]):
 *  - Object keyed: `{"momo":{"label":"MoMo","fields":{...}}, "bank_qr":"..."}`
 *  - Mảng phương thức: `[{"key":"momo","label":"MoMo","fields":{...}}, {"method":"bank_qr"}, ...]`
 * Lọc key trống + dedupe; không ném.
 */
internal fun parseMethods(el: JsonElement?): List<WithdrawalMethod> {
    // In object form the map key becomes the method key; any inner "key" is ignored.
    val out = when (el) {
        is JsonObject -> el.map { (k, v) -> parseMethod(k, v) }
        is JsonArray -> el.mapNotNull { e ->
            when (e) {
                is JsonObject -> {
                    // Same rule: "key" wins when present, otherwise "method"; entries with neither
                    // are dropped.
                    val mk = (e["key"] ?: e["method"])?.asText() ?: return@mapNotNull null
                    parseMethod(mk, e)
                }
                else -> e.asText()?.let { parseMethod(it, null) }
            }
        }
        else -> emptyList()
    }
    // Blank keys are dropped; for duplicate keys the first occurrence wins.
    return out.filter { it.key.isNotBlank() }.distinctBy { it.key }
}

/** `"cc_mail" -> "Cc mail"` — nhãn dự phòng khi field không có label. */
private fun prettyKey(k: String): String =
    k.replace('_', ' ').replaceFirstChar { it.uppercase() }
