/*
 * The backend stand-in's account deletion: account/delete-request (body: an optional reason). The request is
 * kept per account (when asked, why, and when the deletion becomes permanent: 30 days later); asking again
 * answers with the request already made. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class AccountDeletionEndpoints(private val store: Store) {
    class DeletionRequest(val accountId: Int, val reason: String?, val requestedAt: Instant) {
        val permanentAfter: Instant get() = requestedAt.plus(Duration.ofDays(30))
    }

    /** Deletion requests by account id. */
    val requests = ConcurrentHashMap<Int, DeletionRequest>()

    fun register(b: BackendStandIn) {
        b.route("POST", "account/delete-request") { req ->
            val me = req.user
            val reason = req.string("reason")?.trim()?.takeIf { it.isNotEmpty() }
            if (reason != null && reason.length > 500) {
                throw ApiFailure(422, "The reason may not be greater than 500 characters.", "validation_failed",
                    mapOf("reason" to "The reason may not be greater than 500 characters."))
            }
            val r = requests.computeIfAbsent(me.id) { DeletionRequest(me.id, reason, utcNow()) }
            Reply.ok(buildJsonObject {
                put("deletion_requested_at", r.requestedAt.toString()); put("permanent_after", r.permanentAfter.toString())
            }, "Your account will be deleted on ${r.permanentAfter.toString().substringBefore('T')}.")
        }
    }
}
