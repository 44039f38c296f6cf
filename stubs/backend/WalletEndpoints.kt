/*
 * The backend stand-in's wallet endpoints: wallet (the balance summary) and wallet/transactions (paged), both
 * computed from the accounts' coins and the shared coin ledger (Store.ledger, the Ledger below), where every
 * coin move of every area is written. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** Every coin move: each one changes an account's coins and is listed as one of its transactions. */
class Ledger {
    class Entry(val id: Int, val accountId: Int, val type: String, val amount: Long, val description: String, val createdAt: String) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id); put("type", type); put("amount", amount); put("description", description); put("created_at", createdAt)
        }
    }

    private val ids = AtomicInteger(1)
    private val entries = CopyOnWriteArrayList<Entry>()

    /** Adds [amount] (negative: takes) to [a]'s coins and lists it; too few coins is a 422 and moves nothing. */
    fun post(a: Account, type: String, amount: Long, description: String): Entry = synchronized(this) {
        if (a.coins + amount < 0) throw ApiFailure(422, "Insufficient coins.", "insufficient_balance")
        a.coins += amount
        Entry(ids.getAndIncrement(), a.id, type, amount, description, utcNow().toString()).also { entries += it }
    }

    /** Takes [amount] from [from] and gives it to [to], as one move of two entries. */
    fun transfer(from: Account, to: Account, amount: Long, type: String, toType: String, description: String, toDescription: String): Entry =
        synchronized(this) {
            post(from, type, -amount, description).also { post(to, toType, amount, toDescription) }
        }

    /** [a]'s transactions, newest first. */
    fun of(a: Account): List<Entry> = entries.filter { it.accountId == a.id }.reversed()
}

class WalletEndpoints(private val store: Store) {
    fun register(b: BackendStandIn) {
        b.route("GET", "wallet") { summary(it) }
        b.route("GET", "wallet/transactions") { req ->
            Reply.page(store.ledger.of(req.user).map { it.toJson() }, maxOf(1, req.int("page") ?: 1))
        }
    }

    /** The balance, what was spent and earned in all, and the latest few transactions. */
    private fun summary(req: Request): Reply {
        val a = req.user
        val moves = store.ledger.of(a)
        val earned = moves.filter { it.type in EARNINGS }.sumOf { it.amount }
        return Reply.ok(buildJsonObject {
            put("coin_balance", a.coins)
            // What was earned less what was withdrawn (host/withdraw's ledger entries).
            put("earning_balance", earned + moves.filter { it.type == "withdrawal" }.sumOf { it.amount })
            put("total_spent", -moves.filter { it.amount < 0 }.sumOf { it.amount })
            put("total_earned", earned)
            put("recent_transactions", JsonArray(moves.take(5).map { it.toJson() }))
        })
    }

    private companion object {
        /** The moves that are earnings (coins other users gave), not coins bought. */
        val EARNINGS = setOf("gift_received")
    }
}
