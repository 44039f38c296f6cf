/*
 * The backend stand-in's host endpoints (all but the host live-session ones): host/apply (the application stays pending: nothing
 * approves it by itself), host/dashboard, host/earnings?page and host/withdrawals?page (paged), host/tiers (the level
 * ladder by lifetime earnings, the rank ladder by this month's), host/task-levels, host/task-level, host/rewards/status
 * (issues the day's live-task rewards through the ledger once the host's live minutes of the day, Store.hostLiveMinutes,
 * reach them), host/rewards/today, host/redemption-info?amount_coins (the rate, limits, methods, saved details and a
 * quote), host/withdraw (the coins leave through the ledger; the withdrawal stays pending) and DELETE
 * host/payment-details. Ladders, task levels and the redemption terms are seeded from seed-host.json. Earnings are the
 * host's ledger entries of the earning types (gifts received, host rewards). Part of the REST backend stand-in (see
 * BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToLong

class HostEndpoints(private val store: Store) {
    private class Application(val id: Int, val account: Account, val stageName: String, val bio: String, val experience: String?,
                              val selfieUrl: String, var status: String = "pending")

    private class Withdrawal(val id: Int, val accountId: Int, val coins: Long, val money: Double, val method: String,
                             val details: Map<String, String>, val createdAt: Instant, var status: String = "pending")

    private val seed = Json.parseToJsonElement(
        HostEndpoints::class.java.getResourceAsStream("seed-host.json")!!.readBytes().decodeToString()).jsonObject
    private val earningTypes = seed["earning_types"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet()
    private val levels = seed["levels"]!!.jsonArray.map { it.jsonObject }
    private val ranks = seed["ranks"]!!.jsonArray.map { it.jsonObject }
    private val taskLevels = seed["task_levels"]!!.jsonArray.map { it.jsonObject }
    private val requiredMinutes = seed["required_minutes"]!!.jsonPrimitive.int
    private val terms = seed["redemption"]!!.jsonObject
    private val methods = terms["withdrawal_methods"]!!.jsonArray.map { it.jsonObject }

    private val applications = CopyOnWriteArrayList<Application>()
    private val withdrawals = CopyOnWriteArrayList<Withdrawal>()
    /** Saved payment details: account id → method → fields. */
    private val savedDetails = ConcurrentHashMap<Int, MutableMap<String, Map<String, String>>>()
    private val ids = AtomicInteger(1)

    /** The host applications [accountId] has sent, oldest first: each one's stage name, bio and status. */
    fun applicationsBy(accountId: Int): List<Triple<String, String, String>> =
        applications.filter { it.account.id == accountId }.map { Triple(it.stageName, it.bio, it.status) }

    /** The payment details [accountId] has saved, by method. */
    fun savedDetailsOf(accountId: Int): Map<String, Map<String, String>> = savedDetails[accountId].orEmpty()

    fun register(b: BackendStandIn) {
        b.route("POST", "host/apply") { apply(it) }
        b.route("GET", "host/dashboard") { req -> dashboard(host(req)) }
        b.route("GET", "host/earnings") { req ->
            val me = host(req)
            Reply.page(earnings(me).map { e ->
                buildJsonObject {
                    put("id", e.id); put("source", e.type); put("amount", e.amount); put("description", e.description); put("created_at", e.createdAt)
                }
            }, maxOf(1, req.int("page") ?: 1))
        }
        b.route("GET", "host/withdrawals") { req ->
            val me = host(req)
            Reply.page(withdrawals.filter { it.accountId == me.id }.reversed().map { it.toJson() }, maxOf(1, req.int("page") ?: 1))
        }
        b.route("GET", "host/tiers") { req ->
            val me = host(req)
            Reply.ok(buildJsonObject { put("level", levelLadder(me)); put("rank", rankLadder(me)) })
        }
        b.route("GET", "host/task-levels") { req ->
            val me = host(req)
            val performance = monthEarned(me)
            Reply.ok(buildJsonObject {
                put("performance", performance)
                put("levels", JsonArray(taskLevels.map { taskLevel(it, performance) }))
            })
        }
        b.route("GET", "host/task-level") { req ->
            val me = host(req)
            val performance = monthEarned(me)
            val current = currentTask(performance)
            val next = taskLevels.firstOrNull { it.long("target") > performance }
            Reply.ok(buildJsonObject {
                put("performance", performance)
                put("current_level", taskLevel(current, performance))
                put("next_level", next?.let { taskLevel(it, performance) } ?: JsonNull)
                put("required", next?.let { it.long("target") - performance })
            })
        }
        b.route("GET", "host/rewards/status") { req -> rewardsStatus(host(req)) }
        b.route("GET", "host/rewards/today") { req ->
            val me = host(req)
            Reply.ok(JsonArray(todayRewards(me).map { rewardJson(it) }))
        }
        b.route("GET", "host/redemption-info") { req ->
            val me = host(req)
            Reply.ok(redemptionInfo(me, req.string("amount_coins")?.toLongOrNull()))
        }
        b.route("POST", "host/withdraw") { withdraw(it) }
        b.route("DELETE", "host/payment-details") { req ->
            val me = host(req)
            val method = req.require("method")
            savedDetails[me.id]?.remove(method)
                ?: throw ApiFailure(404, "No saved payment details for this method.", "not_found")
            Reply.ok(buildJsonObject { put("method", method) }, "Saved details removed")
        }
    }

    private fun JsonObject.long(key: String) = get(key)!!.jsonPrimitive.long

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))

    private fun host(req: Request): Account =
        req.user.takeIf { it.isHost } ?: throw ApiFailure(403, "Only hosts can do this.", "not_host")

    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)

    private fun dateOf(e: Ledger.Entry): LocalDate = Instant.parse(e.createdAt).atOffset(ZoneOffset.UTC).toLocalDate()

    /** The host's earnings (ledger entries of the earning types), newest first. */
    private fun earnings(a: Account) = store.ledger.of(a).filter { it.type in earningTypes }

    private fun earnedSince(a: Account, from: LocalDate) = earnings(a).filter { !dateOf(it).isBefore(from) }.sumOf { it.amount }

    private fun monthEarned(a: Account) = earnedSince(a, today().withDayOfMonth(1))

    private fun apply(req: Request): Reply {
        val me = req.user
        val stageName = req.require("stage_name")
        val bio = req.require("bio")
        val selfie = req.string("selfie_url")?.takeIf { it.isNotBlank() }
            ?: throw invalid("selfie_url", "A selfie is required.")
        if (me.isHost) throw ApiFailure(422, "You are already a host.", "already_host")
        if (applications.any { it.account.id == me.id && it.status == "pending" }) {
            throw ApiFailure(422, "Your application is already being reviewed.", "application_pending")
        }
        val app = Application(ids.getAndIncrement(), me, stageName, bio, req.string("experience")?.takeIf { it.isNotBlank() }, selfie)
        applications += app
        return Reply.ok(buildJsonObject {
            put("id", app.id); put("stage_name", app.stageName); put("bio", app.bio); put("status", app.status)
            put("experience", app.experience); put("total_earnings", earnings(me).sumOf { it.amount }); put("pk_wins", 0)
            put("user", PkMatch.userJson(me))
        }, "Application submitted")
    }

    private fun dashboard(me: Account): Reply = Reply.ok(buildJsonObject {
        put("today_earnings", earnedSince(me, today()))
        put("month_earnings", monthEarned(me))
        put("active_room_id", store.liveRooms.values.firstOrNull { it.host.id == me.id }?.id)
        put("agency", JsonNull)
        put("level", levelLadder(me))
        put("rank", rankLadder(me))
    })

    private fun levelLadder(me: Account) = ladder(levels, earnings(me).sumOf { it.amount }, null, null)

    private fun rankLadder(me: Account): JsonObject {
        val ends = today().withDayOfMonth(1).plusMonths(1).atStartOfDay().toInstant(ZoneOffset.UTC)
        return ladder(ranks, monthEarned(me), "monthly", ends.toString())
    }

    /** A ladder of [steps] for [coins]: the highest step reached, the next one, and the way to it. */
    private fun ladder(steps: List<JsonObject>, coins: Long, period: String?, periodEndsAt: String?): JsonObject {
        val current = steps.lastOrNull { it.long("required_coins") <= coins }
        val next = steps.firstOrNull { it.long("required_coins") > coins }
        fun step(s: JsonObject) = JsonObject(s + buildJsonObject {
            val required = s.long("required_coins")
            put("coins_needed", (required - coins).coerceAtLeast(0))
            put("reached", required <= coins)
            put("is_current", s == current)
        })
        val from = current?.long("required_coins") ?: 0
        val progress = next?.let { (((coins - from) * 100) / (it.long("required_coins") - from)).toInt() } ?: 100
        return buildJsonObject {
            put("current", current?.let { step(it) } ?: JsonNull)
            put("coins", coins)
            put("next", next?.let { step(it) } ?: JsonNull)
            put("progress_pct", progress)
            put("period", period)
            put("period_ends_at", periodEndsAt)
            put("steps", JsonArray(steps.map { step(it) }))
        }
    }

    private fun currentTask(performance: Long) = taskLevels.last { it.long("target") <= performance }

    private fun taskLevel(t: JsonObject, performance: Long): JsonObject {
        val target = t.long("target")
        return JsonObject(t + buildJsonObject {
            put("is_current", t == currentTask(performance))
            put("is_unlocked", target <= performance)
            put("coins_to_unlock", (target - performance).coerceAtLeast(0))
            put("progress_pct", if (target == 0L) 100.0 else minOf(100.0, performance * 100.0 / target))
        })
    }

    private fun todayRewards(me: Account) =
        store.ledger.of(me).filter { it.type in earningTypes && it.type != "gift_received" && dateOf(it) == today() }

    private fun rewardJson(e: Ledger.Entry) = buildJsonObject {
        put("id", e.id.toString()); put("reward_type", e.type); put("coins", e.amount); put("description", e.description)
        put("created_at", e.createdAt)
    }

    /**
     * The day's live tasks at the host's task level: [requiredMinutes] live pays the first reward, twice that the
     * second, together no more than the level's daily maximum. A task reached and not yet paid today is paid now
     * (just_issued).
     */
    private fun rewardsStatus(me: Account): Reply {
        val task = currentTask(monthEarned(me))
        val minutes = store.hostLiveMinutes[me.id]?.takeIf { it.first == today() }?.second ?: 0
        val first = task.long("reward_60")
        val second = task.long("reward_120")
        val dailyMax = task.long("daily_max")
        val issued = mutableListOf<Ledger.Entry>()
        synchronized(this) {
            val paid = todayRewards(me).map { it.type }.toSet()
            for ((type, needed, reward) in listOf(Triple("HOST_LIVE_TASK_60", requiredMinutes, first), Triple("HOST_LIVE_TASK_120", requiredMinutes * 2, second))) {
                if (minutes < needed || type in paid || reward <= 0) continue
                val room = dailyMax - todayRewards(me).sumOf { it.amount }
                if (room <= 0) continue
                issued += store.ledger.post(me, type, minOf(reward, room), "${needed / 60}h live task (${task["name"]!!.jsonPrimitive.content})")
            }
        }
        val earnedToday = todayRewards(me).sumOf { it.amount }
        return Reply.ok(buildJsonObject {
            put("current_level", task["sort_order"]!!.jsonPrimitive.int)
            put("live_minutes_today", minutes)
            put("required_minutes", requiredMinutes)
            put("first_reward", first)
            put("second_reward", second)
            put("earned_today", earnedToday)
            put("remaining_reward", (dailyMax - earnedToday).coerceAtLeast(0))
            put("daily_max", dailyMax)
            put("first_task_completed", minutes >= requiredMinutes)
            put("second_task_completed", second > 0 && minutes >= requiredMinutes * 2)
            put("next_reward_minutes", when {
                minutes < requiredMinutes -> requiredMinutes - minutes
                second > 0 && minutes < requiredMinutes * 2 -> requiredMinutes * 2 - minutes
                else -> null
            })
            put("just_issued", JsonArray(issued.map { rewardJson(it) }))
        })
    }

    /** What the host may withdraw: the earnings not yet withdrawn, no more than the coins they hold. */
    private fun withdrawable(me: Account): Long =
        minOf(me.coins, earnings(me).sumOf { it.amount } - withdrawals.filter { it.accountId == me.id && it.status != "rejected" }.sumOf { it.coins })
            .coerceAtLeast(0)

    private fun redeemedToday(me: Account) =
        withdrawals.filter { it.accountId == me.id && it.status != "rejected" && it.createdAt.atOffset(ZoneOffset.UTC).toLocalDate() == today() }.sumOf { it.coins }

    private fun ratePerCoin() = terms["inr_per_unit"]!!.jsonPrimitive.double / terms.long("coins_per_unit")

    /** Why [coins] can't be withdrawn now, or null when they can. */
    private fun refusal(me: Account, coins: Long): String? {
        val min = terms.long("min_redemption_coins")
        val max = terms.long("max_redemption_coins")
        return when {
            coins < min -> "The minimum withdrawal is $min coins."
            coins > max -> "The maximum withdrawal is $max coins."
            coins > withdrawable(me) -> "You don't have enough earnings to withdraw $coins coins."
            coins > terms.long("daily_limit_coins") - redeemedToday(me) -> "This is more than you can withdraw today."
            else -> null
        }
    }

    private fun quote(coins: Long): JsonObject {
        val gross = coins * ratePerCoin()
        val fee = Math.round(gross * terms["fee_pct"]!!.jsonPrimitive.double) / 100.0
        return buildJsonObject {
            put("coins", coins); put("gross_money", gross); put("fee_money", fee); put("net_money", ((gross - fee) * 100).roundToLong() / 100.0)
        }
    }

    private fun redemptionInfo(me: Account, amount: Long?): JsonObject {
        val dailyLimit = terms.long("daily_limit_coins")
        val refusal = amount?.let { refusal(me, it) }
        return buildJsonObject {
            put("is_active", true)
            put("coins_per_unit", terms.long("coins_per_unit"))
            put("inr_per_unit", terms["inr_per_unit"]!!)
            put("rate_per_coin", ratePerCoin())
            put("fee_pct", terms["fee_pct"]!!)
            put("min_redemption_coins", terms.long("min_redemption_coins"))
            put("max_redemption_coins", terms.long("max_redemption_coins"))
            put("daily_limit_coins", dailyLimit)
            put("approval_required", terms["approval_required"]!!.jsonPrimitive.boolean)
            put("wallet_balance", withdrawable(me))
            put("redeemed_today_coins", redeemedToday(me))
            put("remaining_today_coins", (dailyLimit - redeemedToday(me)).coerceAtLeast(0))
            put("withdrawal_methods", JsonArray(methods))
            put("saved_payment_details", JsonObject(savedDetails[me.id].orEmpty().mapValues { (_, f) ->
                JsonObject(f.mapValues { JsonPrimitive(it.value) })
            }))
            put("quote", if (amount != null && refusal == null) quote(amount) else JsonNull)
            put("quote_error", refusal)
        }
    }

    private fun withdraw(req: Request): Reply {
        val me = host(req)
        val coins = req.string("amount_coins")?.toLongOrNull() ?: throw invalid("amount_coins", "The amount is required.")
        val methodKey = req.require("method")
        val method = methods.firstOrNull { it["key"]!!.jsonPrimitive.content == methodKey }
            ?: throw invalid("method", "The selected method is invalid.")
        val useSaved = (req.json["use_saved"] as? JsonPrimitive)?.content == "true"
        val given = (req.json["payment_details"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.content.orEmpty() }
        val details = if (useSaved) {
            savedDetails[me.id]?.get(methodKey) ?: throw invalid("payment_details", "No saved payment details for this method.")
        } else {
            given ?: throw invalid("payment_details", "The payment details are required.")
        }
        method["fields"]!!.jsonObject.forEach { (key, label) ->
            if (details[key].isNullOrBlank()) throw invalid("payment_details.$key", "The ${label.jsonPrimitive.content} is required.")
        }
        val w = synchronized(this) {
            refusal(me, coins)?.let { throw invalid("amount_coins", it) }
            store.ledger.post(me, "withdrawal", -coins, "Withdrawal (${method["label"]!!.jsonPrimitive.content})")
            Withdrawal(ids.getAndIncrement(), me.id, coins, quote(coins)["net_money"]!!.jsonPrimitive.double, methodKey, details, utcNow())
                .also { withdrawals += it }
        }
        if (!useSaved && (req.json["save_payment_details"] as? JsonPrimitive)?.content != "false") {
            savedDetails.getOrPut(me.id) { ConcurrentHashMap() }[methodKey] = details
        }
        return Reply.ok(w.toJson(), "Withdrawal requested")
    }

    private fun Withdrawal.toJson() = buildJsonObject {
        put("id", id); put("amount_coins", coins); put("amount", money); put("method", method); put("status", status)
        put("created_at", createdAt.toString())
    }

    /** Pays [host] the day's live tasks their live minutes have reached and weren't paid yet, as host/rewards/status does. */
    fun payLiveTasks(host: Account) {
        rewardsStatus(host)
    }
}
