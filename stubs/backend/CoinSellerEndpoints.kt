/*
 * The backend stand-in's coin-seller endpoints (an agency's coin reseller): agency/coin-seller (whether the signed-in
 * user may sell, and their coin stock), agency/coin-seller/users/search?q&per_page (paged), agency/coin-seller/transfer
 * (the coins leave the seller's stock and reach the buyer's wallet through the ledger) and agency/coin-seller/ledger
 * (the seller's sales, newest first). The sellers and their stock are seeded from seed-coin-sellers.json. Part of the
 * REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class CoinSellerEndpoints(private val store: Store) {
    /** A coin seller: whether they may sell now, and the coins they have left to sell. */
    private class Seller(var canSell: Boolean, var stock: Long)

    private class Sale(val id: Int, val sellerId: Int, val buyer: Account, val coins: Long, val note: String?, val createdAt: String)

    /** Sellers by account id. */
    private val sellers = ConcurrentHashMap<Int, Seller>()
    private val sales = CopyOnWriteArrayList<Sale>()
    private val ids = AtomicInteger(1)

    init {
        Json.parseToJsonElement(CoinSellerEndpoints::class.java.getResourceAsStream("seed-coin-sellers.json")!!.readBytes().decodeToString())
            .jsonObject["sellers"]!!.jsonArray.forEach { s ->
                val o = s.jsonObject
                val account = store.accounts.values.first { it.username == o["username"]!!.jsonPrimitive.content }
                sellers[account.id] = Seller(o["can_sell"]!!.jsonPrimitive.boolean, o["stock_coins"]!!.jsonPrimitive.long)
            }
    }

    fun register(b: BackendStandIn) {
        b.route("GET", "agency/coin-seller") { req ->
            val s = sellers[req.user.id]
            Reply.ok(buildJsonObject { put("can_sell", s?.canSell ?: false); put("stock_coins", s?.stock ?: 0) })
        }
        b.route("GET", "agency/coin-seller/users/search") { req ->
            val me = req.user
            seller(me)
            val q = req.require("q").trim()
            val found = store.accounts.values.filter {
                it.id != me.id && (it.username.contains(q, ignoreCase = true) || it.displayName?.contains(q, ignoreCase = true) == true ||
                    it.id.toString() == q)
            }.sortedBy { it.id }
            Reply.page(found.map { PkMatch.userJson(it) }, 1, (req.int("per_page") ?: 20).coerceIn(1, 100))
        }
        b.route("POST", "agency/coin-seller/transfer") { transfer(it) }
        b.route("GET", "agency/coin-seller/ledger") { req ->
            val me = req.user
            seller(me)
            Reply.ok(buildJsonObject {
                put("stock_coins", sellers[me.id]!!.stock)
                put("data", JsonArray(sales.filter { it.sellerId == me.id }.reversed().map { s ->
                    buildJsonObject {
                        put("id", s.id); put("coins", s.coins); put("note", s.note); put("created_at", s.createdAt)
                        put("buyer", PkMatch.userJson(s.buyer))
                    }
                }))
            })
        }
    }

    private fun seller(a: Account): Seller =
        sellers[a.id] ?: throw ApiFailure(403, "You are not a coin seller.", "not_coin_seller")

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))

    /** Moves [coins] from the seller's stock to the buyer's wallet; a stock too small moves nothing. */
    private fun transfer(req: Request): Reply {
        val me = req.user
        val s = seller(me)
        if (!s.canSell) throw ApiFailure(403, "Selling coins is paused for your account.", "selling_disabled")
        val buyer = req.int("user_id")?.let { store.accounts[it] } ?: throw invalid("user_id", "The selected user is invalid.")
        if (buyer.id == me.id) throw invalid("user_id", "You can't send coins to yourself.")
        val coins = req.string("coins")?.toLongOrNull()?.takeIf { it > 0 } ?: throw invalid("coins", "The coins must be at least 1.")
        val note = req.string("note")?.takeIf { it.isNotBlank() }
        synchronized(s) {
            if (s.stock < coins) throw ApiFailure(422, "Not enough coins in stock.", "insufficient_stock")
            store.ledger.post(buyer, "coin_purchase", coins, "Coins from ${me.displayName ?: me.username}")
            s.stock -= coins
            sales += Sale(ids.getAndIncrement(), me.id, buyer, coins, note, utcNow().toString())
        }
        return Reply.ok(buildJsonObject {
            put("stock_coins", s.stock); put("user_id", buyer.id); put("coins", coins)
        }, "Coins sent")
    }
}
