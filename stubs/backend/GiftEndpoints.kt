/*
 * The backend stand-in's gift endpoints: gifts/categories, gifts (the catalogue, by category), gifts/send (the
 * coins move from the sender to the receiver in the ledger, the room's channel hears gift.sent, a PK match's side
 * scores) and gifts/history (paged). The catalogue is seeded from seed-gifts.json. Part of the REST backend
 * stand-in (see BackendStandIn.kt).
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
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class GiftEndpoints(private val store: Store) {
    /** One send: [quantity] of [gift] from [sender] to [receiver], in a room or a PK match or neither. */
    private class Sent(val id: Int, val gift: JsonObject, val sender: Account, val receiver: Account, val quantity: Int,
                       val totalCoins: Long, val roomId: Int?, val createdAt: String)

    private val seed = Json.parseToJsonElement(
        GiftEndpoints::class.java.getResourceAsStream("seed-gifts.json")!!.readBytes().decodeToString()).jsonObject
    private val categories = seed["categories"]!!.jsonArray.map { it.jsonObject }
    /** The catalogue, each gift with its category object as GiftDto carries it. */
    private val gifts = seed["gifts"]!!.jsonArray.map { g ->
        val o = g.jsonObject
        val category = categories.firstOrNull { it["id"]!!.jsonPrimitive.int == o["category_id"]?.jsonPrimitive?.int }
        if (category != null) o.with("category" to category) else o
    }
    private val sent = CopyOnWriteArrayList<Sent>()
    private val ids = AtomicInteger(1)

    fun register(b: BackendStandIn) {
        b.route("GET", "gifts/categories") { req -> req.user; Reply.ok(JsonArray(categories)) }
        b.route("GET", "gifts") { req ->
            req.user
            val category = req.int("category_id")
            Reply.ok(JsonArray(gifts.filter { category == null || it["category_id"]?.jsonPrimitive?.int == category }))
        }
        b.route("POST", "gifts/send") { send(it) }
        b.route("GET", "gifts/history") { req ->
            val me = req.user
            Reply.page(sent.filter { it.sender.id == me.id || it.receiver.id == me.id }.reversed().map { it.toJson() },
                maxOf(1, req.int("page") ?: 1))
        }
    }

    private fun send(req: Request): Reply {
        val sender = req.user
        val gift = req.int("gift_id")?.let { id -> gifts.firstOrNull { it["id"]!!.jsonPrimitive.int == id } }
            ?: throw invalid("gift_id", "The selected gift is invalid.")
        val receiver = req.int("receiver_id")?.let { store.accounts[it] } ?: throw invalid("receiver_id", "The selected receiver is invalid.")
        if (receiver.id == sender.id) throw invalid("receiver_id", "You can't send a gift to yourself.")
        val quantity = req.int("quantity") ?: 1
        if (quantity < 1) throw invalid("quantity", "The quantity must be at least 1.")
        val total = gift["coin_cost"]!!.jsonPrimitive.content.toLong() * quantity
        val name = gift["name"]!!.jsonPrimitive.content
        val roomId = req.int("room_id")
        val move = store.ledger.transfer(sender, receiver, total, "gift_sent", "gift_received",
            "Sent $quantity × $name to ${receiver.displayName ?: receiver.username}",
            "Received $quantity × $name from ${sender.displayName ?: sender.username}")
        val record = Sent(ids.getAndIncrement(), gift, sender, receiver, quantity, total, roomId, move.createdAt)
        sent += record
        store.gifts += GiftRecord(sender.id, receiver.id, roomId, total)
        req.int("pk_match_id")?.let { store.pkMatches[it] }?.takeIf { it.status == "active" }?.let { m ->
            synchronized(m) { if (receiver.id == m.roomA.host.id) m.scoreA += total else if (receiver.id == m.roomB.host.id) m.scoreB += total }
        }
        if (roomId != null) store.raise(roomId, "gift.sent", record.toJson().with("sender_id" to JsonPrimitive(sender.id)))
        return Reply.ok(buildJsonObject {
            put("transaction", move.toJson()); put("total_coins", total); put("new_balance", sender.coins); put("gift", gift)
        }, "Gift sent")
    }

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))

    private fun Sent.toJson(): JsonObject = buildJsonObject {
        put("id", id); put("gift", gift); put("sender", PkMatch.userJson(sender)); put("receiver", PkMatch.userJson(receiver))
        put("quantity", quantity); put("total_coins", totalCoins); put("room_id", roomId); put("created_at", createdAt)
    }
}
