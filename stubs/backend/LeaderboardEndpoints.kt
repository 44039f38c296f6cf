/*
 * The backend stand-in's leaderboards, computed from the gifts in Store.gifts and the PK matches in
 * Store.pkMatches: leaderboards/hosts/{period} (coins received) and leaderboards/gifters/{period} (coins sent) for
 * daily, weekly or monthly (UTC, weeks from Monday), leaderboards/global (coins received, all time),
 * leaderboards/country?country (the same, for users of that country) and leaderboards/pk (PK battles won). Up to
 * 50 rows, highest first. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

class LeaderboardEndpoints(private val store: Store) {
    fun register(b: BackendStandIn) {
        b.route("GET", "leaderboards/hosts/{period}") { req ->
            req.user
            val since = since(req.param("period"))
            board(store.gifts.filter { !it.at.isBefore(since) }.groupBy { it.toId }.mapValues { (_, g) -> g.sumOf { it.coins } })
        }
        b.route("GET", "leaderboards/gifters/{period}") { req ->
            req.user
            val since = since(req.param("period"))
            board(store.gifts.filter { !it.at.isBefore(since) }.groupBy { it.fromId }.mapValues { (_, g) -> g.sumOf { it.coins } })
        }
        b.route("GET", "leaderboards/global") { req ->
            req.user
            board(store.gifts.groupBy { it.toId }.mapValues { (_, g) -> g.sumOf { it.coins } })
        }
        b.route("GET", "leaderboards/country") { req ->
            req.user
            val country = req.require("country")
            board(store.gifts.filter { store.accounts[it.toId]?.country.equals(country, ignoreCase = true) }
                .groupBy { it.toId }.mapValues { (_, g) -> g.sumOf { it.coins } })
        }
        b.route("GET", "leaderboards/pk") { req ->
            req.user
            board(store.pkMatches.values.mapNotNull { it.winnerId }.groupingBy { it }.eachCount().mapValues { it.value.toLong() })
        }
    }

    /** The start of [period] now: today, this week (from Monday) or this month, in UTC. */
    private fun since(period: String): Instant {
        val today = LocalDate.now(ZoneOffset.UTC)
        val start = when (period) {
            "daily" -> today
            "weekly" -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            "monthly" -> today.withDayOfMonth(1)
            else -> throw ApiFailure(422, "The selected period is invalid.", "validation_failed",
                mapOf("period" to "The selected period is invalid."))
        }
        return start.atStartOfDay().toInstant(ZoneOffset.UTC)
    }

    /** Scores by user id as ranked LeaderboardEntryDto rows: highest first, ties by id. */
    private fun board(scores: Map<Int, Long>): Reply = Reply.ok(JsonArray(
        scores.entries.filter { it.value > 0 && store.accounts[it.key] != null }
            .sortedWith(compareByDescending<Map.Entry<Int, Long>> { it.value }.thenBy { it.key })
            .take(50)
            .mapIndexed { i, e ->
                buildJsonObject { put("rank", i + 1); put("user", PkMatch.userJson(store.accounts[e.key]!!)); put("score", e.value) }
            }))
}

/** One gift given: [coins] from the sender [fromId] to the receiver [toId] (the gift endpoints add them to Store.gifts). */
class GiftRecord(val fromId: Int, val toId: Int, val roomId: Int?, val coins: Long, val at: Instant = utcNow())
