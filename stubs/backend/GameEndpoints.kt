/*
 * The backend stand-in's game endpoints: games?category&search&live and games/categories (the catalogue, seeded from
 * seed-games.json), games/{slug}/launch?embed (a launch URL of a small page the stand-in serves itself, at
 * games/session/{id}) and games/{slug}/play (a coin bet on an in-app game: the stand-in draws the result — a coin
 * flip, a dice roll, a number, three reels — and the bet and any win go through the ledger). Part of the REST
 * backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToLong

class GameEndpoints(private val store: Store, private val random: java.util.Random = java.util.Random()) {
    /** One launch: who opened which game, in which embed mode; its page is served at games/session/{id}. */
    private class Launch(val id: String, val account: Account, val game: JsonObject, val embed: String)

    private val games = Json.parseToJsonElement(
        GameEndpoints::class.java.getResourceAsStream("seed-games.json")!!.readBytes().decodeToString()).jsonObject["games"]!!.jsonArray.map { it.jsonObject }
    private val launches = ConcurrentHashMap<String, Launch>()

    fun register(b: BackendStandIn) {
        b.route("GET", "games") { req ->
            req.user
            val category = req.string("category")?.takeIf { it.isNotBlank() }
            val search = req.string("search")?.trim()?.takeIf { it.isNotEmpty() }
            val liveOnly = req.int("live") == 1
            Reply.ok(JsonArray(games.filter { g ->
                (category == null || g.text("category").equals(category, ignoreCase = true)) &&
                    (search == null || g.text("name")!!.contains(search, ignoreCase = true) || g.text("slug")!!.contains(search, ignoreCase = true)) &&
                    (!liveOnly || g["can_play_in_live"]!!.jsonPrimitive.boolean)
            }))
        }
        b.route("GET", "games/categories") { req ->
            req.user
            Reply.ok(JsonArray(games.mapNotNull { it.text("category") }.distinct().map { JsonPrimitive(it) }))
        }
        b.route("GET", "games/{slug}/launch") { launch(it) }
        b.route("GET", "games/session/{id}") { page(it) }
        b.route("POST", "games/{slug}/play") { play(it) }
    }

    private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.takeIf { it.isString }?.content

    private fun game(req: Request): JsonObject =
        games.firstOrNull { it.text("slug") == req.param("slug") } ?: throw ApiFailure(404, "Game not found.", "game_not_found")

    /** A launch URL for the game: a page of the stand-in's own, for the signed-in player. */
    private fun launch(req: Request): Reply {
        val me = req.user
        val game = game(req)
        val embed = req.string("embed")?.takeIf { it.isNotBlank() } ?: "full"
        val l = Launch(UUID.randomUUID().toString(), me, game, embed)
        launches[l.id] = l
        return Reply.ok(buildJsonObject {
            put("url", "${store.publicBase}/api/v1/games/session/${l.id}")
            put("embed", embed)
            put("configured", true)
        })
    }

    /** The launched game's page (the web view opens it without the bearer token: the session id stands for it). */
    private fun page(req: Request): Reply {
        val l = launches[req.param("id")] ?: return Reply(404, "<html><body>This game session has ended.</body></html>".toByteArray(), "text/html")
        val html = """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
            |<title>${esc(l.game.text("name")!!)}</title></head><body data-embed="${esc(l.embed)}">
            |<h1>${esc(l.game.text("name")!!)}</h1><p>Player: ${esc(l.account.displayName ?: l.account.username)}</p>
            |<p>Balance: ${l.account.coins} coins</p></body></html>""".trimMargin()
        return Reply(200, html.toByteArray(), "text/html; charset=utf-8")
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))

    /**
     * Takes the bet, draws the result and pays any win: a coin flip pays 2x and a dice roll of 4–6 pays 2x, a
     * guessed number (0–9, the app's picker) pays 10x and three equal reels pay 10x, each less the game's house edge.
     */
    private fun play(req: Request): Reply {
        val me = req.user
        val game = game(req)
        val name = game.text("name")!!
        if (game.text("engine") != "internal") throw ApiFailure(422, "$name can't be played with a bet here.", "game_not_playable")
        val bet = req.string("bet_amount")?.toLongOrNull() ?: throw invalid("bet_amount", "The bet amount is required.")
        val min = game["min_bet"]!!.jsonPrimitive.long
        val max = game["max_bet"]!!.jsonPrimitive.long
        if (bet < min || bet > max) throw invalid("bet_amount", "The bet must be between $min and $max coins.")
        val guess = req.int("guess")
        val slug = game.text("slug")!!
        if (slug == "lucky-number" && (guess == null || guess !in 0..9)) throw invalid("guess", "Pick a number from 0 to 9.")
        val data: JsonObject
        val multiplier: Int
        when (slug) {
            "coin-flip" -> {
                val side = if (random.nextBoolean()) "heads" else "tails"
                val pick = if (guess == 1) "tails" else "heads"
                data = buildJsonObject { put("side", side); put("pick", pick) }
                multiplier = if (side == pick) 2 else 0
            }
            "lucky-dice" -> {
                val roll = random.nextInt(1, 7)
                data = buildJsonObject { put("roll", roll) }
                multiplier = if (roll >= 4) 2 else 0
            }
            "lucky-number" -> {
                val number = random.nextInt(0, 10)
                data = buildJsonObject { put("number", number); put("guess", guess) }
                multiplier = if (number == guess) 10 else 0
            }
            else -> {
                val reels = List(3) { SYMBOLS[random.nextInt(SYMBOLS.size)] }
                data = buildJsonObject { put("reels", JsonArray(reels.map { JsonPrimitive(it) })) }
                multiplier = if (reels.distinct().size == 1) 10 else 0
            }
        }
        val win = (bet * multiplier * (1 - game["house_edge"]!!.jsonPrimitive.double)).roundToLong()
        synchronized(store.ledger) {
            store.ledger.post(me, "game_bet", -bet, "Bet on $name")
            if (win > 0) store.ledger.post(me, "game_win", win, "Won at $name")
        }
        return Reply.ok(buildJsonObject {
            put("session_id", UUID.randomUUID().toString())
            put("result", if (win > 0) "win" else "lose")
            put("bet_amount", bet)
            put("win_amount", win)
            put("net_result", win - bet)
            put("new_balance", me.coins)
            put("data", data)
        })
    }

    private companion object {
        val SYMBOLS = listOf("cherry", "lemon", "bell", "seven")
    }
}
