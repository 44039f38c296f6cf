/*
 * The backend stand-in's deposit endpoints (buying coins by UPI): deposits/info (the UPI id and the coin packages,
 * seeded from seed-deposits.json), POST deposits (multipart: package_id, utr_reference and the proof screenshot),
 * deposits (paged) and deposits/{id}. A deposit stays pending: the stand-in approves nothing by itself; only a
 * review (review(), a person's decision) credits the package's coins through the ledger. Part of the REST backend
 * stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DepositEndpoints(private val store: Store) {
    class Deposit(val id: Int, val account: Account, val pack: JsonObject, val utr: String, val proof: StoredFile) {
        /** pending, then approved or rejected by a review. */
        var status = "pending"
        val createdAt: String = utcNow().toString()
    }

    private val seed = Json.parseToJsonElement(
        DepositEndpoints::class.java.getResourceAsStream("seed-deposits.json")!!.readBytes().decodeToString()).jsonObject
    private val packages = seed["packages"]!!.jsonArray.map { it.jsonObject }
    private val deposits = ConcurrentHashMap<Int, Deposit>()
    private val ids = AtomicInteger(1)

    fun register(b: BackendStandIn) {
        b.route("GET", "deposits/info") { req -> req.user; Reply.ok(seed["info"]!!.jsonObject.with("packages" to JsonArray(packages))) }
        b.route("POST", "deposits") { create(it) }
        b.route("GET", "deposits") { req ->
            val me = req.user
            Reply.page(deposits.values.filter { it.account.id == me.id }.sortedByDescending { it.id }.map { it.toJson() },
                maxOf(1, req.int("page") ?: 1), (req.int("per_page") ?: 20).coerceIn(1, 100))
        }
        b.route("GET", "deposits/{id}") { req ->
            val me = req.user
            val d = req.param("id").toIntOrNull()?.let { deposits[it] }?.takeIf { it.account.id == me.id }
                ?: throw ApiFailure(404, "Deposit not found.", "not_found")
            Reply.ok(d.toJson())
        }
    }

    private fun create(req: Request): Reply {
        val me = req.user
        // The form's text parts are read as parts: Request.string would first try the multipart body as JSON.
        fun text(name: String) = req.parts[name]?.takeIf { it.fileName == null }?.data?.decodeToString()?.trim()
        val pack = text("package_id")?.toIntOrNull()?.let { id -> packages.firstOrNull { it["id"]!!.jsonPrimitive.int == id } }
            ?: throw invalid("package_id", "The selected package is invalid.")
        val utr = text("utr_reference")?.takeIf { it.isNotEmpty() } ?: throw invalid("utr_reference", "The utr reference field is required.")
        if (deposits.values.any { it.utr.equals(utr, ignoreCase = true) && it.status != "rejected" }) {
            throw invalid("utr_reference", "The utr reference has already been taken.")
        }
        val part = req.parts.values.firstOrNull { it.fileName != null } ?: throw invalid("proof", "The proof field is required.")
        if (part.contentType?.startsWith("image/") != true) throw invalid("proof", "The proof must be an image.")
        val d = Deposit(ids.getAndIncrement(), me, pack, utr, store.saveFile(part.data, part.contentType, "deposit_proof"))
        deposits[d.id] = d
        return Reply.ok(d.toJson(), "Deposit submitted. It will be credited once verified.")
    }

    /** A person's review of deposit [id]: approving credits the package's coins and bonus once. */
    fun review(id: Int, approve: Boolean) {
        val d = deposits[id] ?: throw ApiFailure(404, "Deposit not found.", "not_found")
        synchronized(d) {
            if (d.status != "pending") return
            if (approve) {
                val coins = d.pack["coins"]!!.jsonPrimitive.long + (d.pack["bonus_coins"]?.jsonPrimitive?.long ?: 0)
                store.ledger.post(d.account, "deposit", coins, "Bought ${d.pack["name"]!!.jsonPrimitive.content} (UTR ${d.utr})")
            }
            d.status = if (approve) "approved" else "rejected"
        }
    }

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))

    private fun Deposit.toJson(): JsonObject = buildJsonObject {
        put("id", id); put("status", status); put("utr_reference", utr); put("created_at", createdAt)
        put("package", pack); put("coins", pack["coins"]!!.jsonPrimitive.long); put("amount", pack["price"]!!.jsonPrimitive.content.toDouble())
        put("proof_url", store.fileUrl(proof))
    }
}
