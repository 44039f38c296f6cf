/*
 * The backend stand-in's VIP endpoints: vip/plans (seeded from seed-vip.json), vip/status, vip/history,
 * vip/purchase (paid in coins through the ledger; buying while VIP extends the membership) and vip/cancel (stops
 * the renewal; the membership runs to its end). Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class VipEndpoints(private val store: Store) {
    /** One account's membership: its plan, when it ends, and whether it renews. */
    private class Membership(var plan: JsonObject, var expiresAt: Instant, var autoRenew: Boolean = true)

    private class Purchase(val id: Int, val accountId: Int, val plan: JsonObject, val coins: Long, val at: Instant, val expiresAt: Instant)

    private val plans = Json.parseToJsonElement(
        VipEndpoints::class.java.getResourceAsStream("seed-vip.json")!!.readBytes().decodeToString()).jsonObject["plans"]!!.jsonArray.map { it.jsonObject }
    private val members = ConcurrentHashMap<Int, Membership>()
    private val purchases = CopyOnWriteArrayList<Purchase>()
    private val ids = AtomicInteger(1)

    fun register(b: BackendStandIn) {
        b.route("GET", "vip/plans") { req ->
            req.user
            val featuredOnly = req.int("featured_only") == 1
            Reply.ok(JsonArray(plans.filter { !featuredOnly || it["is_featured"]!!.jsonPrimitive.boolean }))
        }
        b.route("GET", "vip/status") { req -> Reply.ok(status(req.user)) }
        b.route("GET", "vip/history") { req ->
            val me = req.user
            Reply.ok(JsonArray(purchases.filter { it.accountId == me.id }.reversed().take((req.int("per_page") ?: 20).coerceAtLeast(1)).map { p ->
                buildJsonObject {
                    put("id", p.id); put("plan", p.plan); put("coin_price", p.coins)
                    put("purchased_at", p.at.toString()); put("expires_at", p.expiresAt.toString())
                }
            }))
        }
        b.route("POST", "vip/purchase") { purchase(it) }
        b.route("POST", "vip/cancel") { req ->
            val me = req.user
            val m = active(me) ?: throw ApiFailure(422, "You have no active VIP membership.", "not_vip")
            m.autoRenew = false
            Reply.ok(status(me), "VIP renewal cancelled")
        }
    }

    private fun active(a: Account): Membership? = members[a.id]?.takeIf { it.expiresAt.isAfter(utcNow()) }

    private fun status(a: Account): JsonObject {
        val m = active(a)
        return buildJsonObject {
            put("is_vip", m != null)
            put("plan", m?.plan ?: JsonNull)
            put("expires_at", m?.expiresAt?.toString())
            put("discount_percent", m?.plan?.get("discount_percent")?.jsonPrimitive?.int ?: 0)
            put("days_left", m?.let { Duration.between(utcNow(), it.expiresAt).toDays().toInt() })
            put("auto_renew", m?.autoRenew ?: false)
        }
    }

    /** Pays the plan's coins; a member's time is extended from its current end, anyone else's starts now. */
    private fun purchase(req: Request): Reply {
        val me = req.user
        val plan = req.int("plan_id")?.let { id -> plans.firstOrNull { it["id"]!!.jsonPrimitive.int == id } }
            ?: throw ApiFailure(422, "The selected plan is invalid.", "validation_failed", mapOf("plan_id" to "The selected plan is invalid."))
        val price = plan["coin_price"]!!.jsonPrimitive.long
        synchronized(this) {
            store.ledger.post(me, "vip_purchase", -price, "VIP ${plan["name"]!!.jsonPrimitive.content}")
            val now = utcNow()
            val from = active(me)?.expiresAt ?: now
            val ends = from.plus(Duration.ofDays(plan["duration_days"]!!.jsonPrimitive.long))
            members[me.id] = Membership(plan, ends)
            purchases += Purchase(ids.getAndIncrement(), me.id, plan, price, now, ends)
        }
        return Reply.ok(status(me), "VIP activated")
    }
}
