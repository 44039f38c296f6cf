/*
 * The backend stand-in's search endpoints: search?q (users, hosts and live rooms at once, up to 20 each),
 * search/users?q&page and search/rooms?q&page. A user matches on username or display name, a room on its title or
 * its host's names; the search needs a non-blank q. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SearchEndpoints(private val store: Store) {
    fun register(b: BackendStandIn) {
        b.route("GET", "search") { req ->
            req.user
            val q = req.require("q")
            val (hosts, users) = users(q).partition { it.isHost }
            Reply.ok(buildJsonObject {
                put("users", JsonArray(users.take(LIMIT).map { PkMatch.userJson(it) }))
                put("hosts", JsonArray(hosts.take(LIMIT).map { PkMatch.userJson(it) }))
                put("rooms", JsonArray(rooms(q).take(LIMIT).map { it.toJson() }))
            })
        }
        b.route("GET", "search/users") { req ->
            req.user
            Reply.page(users(req.require("q")).map { PkMatch.userJson(it) }, (req.int("page") ?: 1).coerceAtLeast(1))
        }
        b.route("GET", "search/rooms") { req ->
            req.user
            Reply.page(rooms(req.require("q")).map { it.toJson() }, (req.int("page") ?: 1).coerceAtLeast(1))
        }
    }

    private fun Account.matches(q: String) =
        username.contains(q, ignoreCase = true) || displayName?.contains(q, ignoreCase = true) == true

    private fun users(q: String): List<Account> = store.accounts.values.filter { it.matches(q.trim()) }.sortedBy { it.id }

    private fun rooms(q: String): List<LiveRoom> = store.liveRooms.values
        .filter { it.title.contains(q.trim(), ignoreCase = true) || it.host.matches(q.trim()) }
        .sortedByDescending { it.id }

    private companion object {
        const val LIMIT = 20
    }
}
