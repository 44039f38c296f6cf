/*
 * The backend stand-in's profile and follow endpoints: users/{id} (with its counts and the viewer's follow/block
 * flags), users/{id}/visit, POST/DELETE users/{id}/follow, users/{id}/followers|following|friends|visitors?page,
 * POST/DELETE users/{id}/block, users/{id}/report, PUT users/profile and users/profile-photo. Follows, blocks,
 * visits and reports are this area's own data; the follows between seeded users come from seed-profiles.json.
 * A follow adds a notification for the followed user. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class ProfileEndpoints(private val store: Store) {
    private class Follow(val id: Int, val followerId: Int, val followingId: Int)
    private class Visit(val id: Int, val visitorId: Int, val userId: Int, var at: String)
    private class UserReport(val reporterId: Int, val userId: Int, val reason: String, val description: String?)

    private val rowIds = AtomicInteger(1)
    private val follows = CopyOnWriteArrayList<Follow>()
    private val visits = CopyOnWriteArrayList<Visit>()
    /** Pairs blocker id → blocked id. */
    private val blocks: MutableSet<Pair<Int, Int>> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    private val reports = CopyOnWriteArrayList<UserReport>()
    /** The city of PUT users/profile, by user id (Account has no such field). */
    private val cities = java.util.concurrent.ConcurrentHashMap<Int, String>()

    init {
        val seed = Json.parseToJsonElement(
            ProfileEndpoints::class.java.getResourceAsStream("seed-profiles.json")!!.readBytes().decodeToString()).jsonObject
        seed["follows"]?.jsonArray?.forEach { f ->
            val o = f.jsonObject
            fun byName(k: String) = store.accounts.values.first { it.username == o[k]!!.jsonPrimitive.content }
            follows += Follow(rowIds.getAndIncrement(), byName("follower").id, byName("following").id)
        }
    }

    fun register(b: BackendStandIn) {
        b.route("GET", "users/{id}") { req -> Reply.ok(userJson(target(req), req.user)) }
        b.route("POST", "users/{id}/visit") { visit(it) }
        b.route("POST", "users/{id}/follow") { follow(it) }
        b.route("DELETE", "users/{id}/follow") { req ->
            val me = req.user
            val other = target(req)
            follows.removeIf { it.followerId == me.id && it.followingId == other.id }
            Reply.ok(relation(me, other), "Unfollowed.")
        }
        b.route("GET", "users/{id}/followers") { req ->
            val user = target(req)
            rows(req, follows.filter { it.followingId == user.id }.reversed().map { row(it, "follower", it.followerId) })
        }
        b.route("GET", "users/{id}/following") { req ->
            val user = target(req)
            rows(req, follows.filter { it.followerId == user.id }.reversed().map { row(it, "following", it.followingId) })
        }
        b.route("GET", "users/{id}/friends") { req ->
            val user = target(req)
            rows(req, follows.filter { it.followerId == user.id && follows(it.followingId, user.id) }.reversed()
                .map { row(it, "following", it.followingId) })
        }
        b.route("GET", "users/{id}/visitors") { req ->
            val user = target(req)
            rows(req, visits.filter { it.userId == user.id }.sortedByDescending { it.at }.map { v ->
                buildJsonObject { put("id", v.id); put("visitor", simpleUser(store.accounts.getValue(v.visitorId))); put("visited_at", v.at) }
            })
        }
        b.route("POST", "users/{id}/block") { req ->
            val me = req.user
            val other = target(req)
            if (other.id == me.id) throw ApiFailure(422, "You cannot block yourself.", "validation_failed")
            blocks += me.id to other.id
            // A block ends the follows both ways.
            follows.removeIf { (it.followerId == me.id && it.followingId == other.id) || (it.followerId == other.id && it.followingId == me.id) }
            Reply.ok(relation(me, other), "User blocked.")
        }
        b.route("DELETE", "users/{id}/block") { req ->
            val me = req.user
            val other = target(req)
            blocks -= me.id to other.id
            Reply.ok(relation(me, other), "User unblocked.")
        }
        b.route("POST", "users/{id}/report") { req ->
            val me = req.user
            val other = target(req)
            reports += UserReport(me.id, other.id, req.require("reason"), req.string("description"))
            Reply.ok(buildJsonObject { put("user_id", other.id); put("reason", req.require("reason")) }, "Report submitted.")
        }
        b.route("PUT", "users/profile") { updateProfile(it) }
        b.route("POST", "users/profile-photo") { req ->
            val me = req.user
            me.avatar = req.require("avatar_url")
            Reply.ok(userJson(me, me), "Profile photo updated.")
        }
    }

    private fun target(req: Request): Account =
        req.param("id").toIntOrNull()?.let { store.accounts[it] } ?: throw ApiFailure(404, "User not found.", "not_found")

    private fun follows(follower: Int, following: Int) = follows.any { it.followerId == follower && it.followingId == following }

    private fun blocked(blocker: Int, blocked: Int) = (blocker to blocked) in blocks

    private fun follow(req: Request): Reply {
        val me = req.user
        val other = target(req)
        if (other.id == me.id) throw ApiFailure(422, "You cannot follow yourself.", "validation_failed")
        if (blocked(other.id, me.id) || blocked(me.id, other.id)) throw ApiFailure(403, "You cannot follow this user.", "blocked")
        if (!follows(me.id, other.id)) {
            follows += Follow(rowIds.getAndIncrement(), me.id, other.id)
            store.addNotification(other.id, "New follower", "${me.displayName ?: me.username} started following you.",
                buildJsonObject { put("type", "follow"); put("user_id", me.id) }, "user_profile", me.id.toString())
        }
        return Reply.ok(relation(me, other), "Followed.")
    }

    /** The viewer records a visit to someone else's profile; a repeat visit moves the same entry to now. */
    private fun visit(req: Request): Reply {
        val me = req.user
        val other = target(req)
        val now = utcNow().toString()
        if (other.id != me.id) {
            val v = visits.firstOrNull { it.visitorId == me.id && it.userId == other.id }
            if (v != null) v.at = now else visits += Visit(rowIds.getAndIncrement(), me.id, other.id, now)
        }
        return Reply.ok(buildJsonObject { put("user_id", other.id); put("visitors_count", visits.count { it.userId == other.id }) })
    }

    private fun updateProfile(req: Request): Reply {
        val me = req.user
        req.string("display_name")?.let {
            if (it.isBlank()) throw ApiFailure(422, "The display name field is required.", "validation_failed",
                mapOf("display_name" to "The display name field is required."))
            me.displayName = it.trim()
        }
        req.string("bio")?.let { me.bio = it }
        req.string("country")?.let { me.country = it }
        req.string("gender")?.let { me.gender = it }
        req.string("city")?.let { cities[me.id] = it }
        return Reply.ok(userJson(me, me), "Profile updated.")
    }

    private fun relation(me: Account, other: Account) = buildJsonObject {
        put("user_id", other.id)
        put("is_following", follows(me.id, other.id))
        put("is_blocked", blocked(me.id, other.id))
        put("followers_count", follows.count { it.followingId == other.id })
    }

    private fun rows(req: Request, rows: List<JsonElement>) = Reply.page(rows, req.int("page") ?: 1)

    private fun row(f: Follow, key: String, userId: Int) = buildJsonObject {
        put("id", f.id); put("follower_id", f.followerId); put("following_id", f.followingId)
        put(key, simpleUser(store.accounts.getValue(userId)))
    }

    private fun simpleUser(a: Account) = buildJsonObject {
        put("id", a.id); put("username", a.username); put("avatar", a.avatar); put("country", a.country)
        put("display_name", a.displayName)
    }

    /** [user] as UserDto, seen by [viewer]: counts, and whether the viewer follows or has blocked them. */
    private fun userJson(user: Account, viewer: Account): JsonObject = JsonObject(user.toJson()
        // Another user's profile leaves out the private fields.
        .filterKeys { viewer.id == user.id || it !in setOf("email", "phone", "wallet") } + buildJsonObject {
        put("followers_count", follows.count { it.followingId == user.id })
        put("following_count", follows.count { it.followerId == user.id })
        put("friends_count", follows.count { it.followerId == user.id && follows(it.followingId, user.id) })
        put("visitors_count", visits.count { it.userId == user.id })
        put("is_following", follows(viewer.id, user.id))
        put("is_blocked", blocked(viewer.id, user.id))
        put("profile", buildJsonObject {
            put("display_name", user.displayName); put("bio", user.bio); put("gender", user.gender)
            put("country", user.country); put("avatar", user.avatar); put("city", cities[user.id])
        })
    })
}
