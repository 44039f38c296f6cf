/*
 * The backend stand-in's store endpoints: store/categories and store/items (seeded from seed-store.json, each item
 * with the viewer's owned / is_equipped), store/my-items, store/purchase (paid in coins through the ledger),
 * store/equip (one item worn per type; stickers can't be worn) and store/unequip. Part of the REST backend stand-in
 * (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

class StoreEndpoints(private val store: Store) {
    private val seed = Json.parseToJsonElement(
        StoreEndpoints::class.java.getResourceAsStream("seed-store.json")!!.readBytes().decodeToString()).jsonObject
    private val categories = seed["categories"]!!.jsonArray
    private val items = seed["items"]!!.jsonArray.map { it.jsonObject }
    /** Item ids each account owns, and the ones it wears. */
    private val owned = ConcurrentHashMap<Int, MutableSet<Int>>()
    private val equipped = ConcurrentHashMap<Int, MutableSet<Int>>()

    fun register(b: BackendStandIn) {
        b.route("GET", "store/categories") { req -> req.user; Reply.ok(categories) }
        b.route("GET", "store/items") { req ->
            val me = req.user
            val type = req.string("type")?.takeIf { it.isNotBlank() }
            val category = req.int("category_id")
            Reply.ok(JsonArray(items.filter { (type == null || type(it) == type) && (category == null || it["category_id"]?.jsonPrimitive?.int == category) }
                .map { view(me, it) }))
        }
        b.route("GET", "store/my-items") { req ->
            val me = req.user
            val type = req.string("type")?.takeIf { it.isNotBlank() }
            Reply.ok(JsonArray(items.filter { id(it) in ownedBy(me) && (type == null || type(it) == type) }.map { view(me, it) }))
        }
        b.route("POST", "store/purchase") { purchase(it) }
        b.route("POST", "store/equip") { req ->
            val me = req.user
            val item = owned(req)
            if (type(item) == "sticker") throw invalid("This item can't be equipped.")
            synchronized(this) {
                val worn = equipped.getOrPut(me.id) { ConcurrentHashMap.newKeySet() }
                worn.removeAll { other -> items.any { id(it) == other && type(it) == type(item) } }
                worn += id(item)
            }
            Reply.ok(view(me, item), "${name(item)} equipped")
        }
        b.route("POST", "store/unequip") { req ->
            val me = req.user
            val item = owned(req)
            equipped[me.id]?.remove(id(item))
            Reply.ok(view(me, item), "${name(item)} removed")
        }
    }

    private fun purchase(req: Request): Reply {
        val me = req.user
        val item = item(req)
        if (item["is_active"]?.jsonPrimitive?.content == "false") throw invalid("This item is no longer on sale.")
        synchronized(this) {
            if (id(item) in ownedBy(me)) throw invalid("You already own this item.")
            store.ledger.post(me, "store_purchase", -item["coin_price"]!!.jsonPrimitive.long, "Bought ${name(item)}")
            owned.getOrPut(me.id) { ConcurrentHashMap.newKeySet() } += id(item)
        }
        return Reply.ok(buildJsonObject { put("new_balance", me.coins); put("item", view(me, item)) }, "${name(item)} purchased")
    }

    private fun item(req: Request): JsonObject = req.int("item_id")?.let { id -> items.firstOrNull { id(it) == id } }
        ?: throw ApiFailure(422, "The selected item is invalid.", "validation_failed", mapOf("item_id" to "The selected item is invalid."))

    private fun owned(req: Request): JsonObject = item(req).also { if (id(it) !in ownedBy(req.user)) throw invalid("You don't own this item.") }

    private fun ownedBy(a: Account): Set<Int> = owned[a.id] ?: emptySet()

    /** The item as [a] sees it: whether they own it and wear it. */
    private fun view(a: Account, item: JsonObject): JsonObject {
        val wearing = equipped[a.id]?.contains(id(item)) == true
        return item.with("owned" to JsonPrimitive(id(item) in ownedBy(a)), "is_equipped" to JsonPrimitive(wearing), "equipped" to JsonPrimitive(wearing))
    }

    private fun id(item: JsonObject) = item["id"]!!.jsonPrimitive.int
    private fun type(item: JsonObject) = item["type"]!!.jsonPrimitive.content
    private fun name(item: JsonObject) = item["name"]!!.jsonPrimitive.content

    private fun invalid(message: String) = ApiFailure(422, message, "validation_failed")
}
