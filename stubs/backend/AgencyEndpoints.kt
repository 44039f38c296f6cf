/*
 * The backend stand-in's agency endpoints. A host's side: host/agency, agencies/join-by-code (a join request the
 * agency must accept), host/agency-invites and …/{agencyId}/accept|reject. Applying: agency/apply (the selfie is
 * uploaded first through media/upload) and agency/application-status; an application stays pending (nothing
 * approves one here). The manager's side, for the agency the signed-in user manages: agency, agency/analytics,
 * agency/earnings and agency/level (computed from the gifts the agency's hosts received since joining, Store.gifts,
 * with the agency's commission), agency/hosts (+ requests, invites, invite, {userId}/accept|reject|remove),
 * agency/invite-link (+ regenerate, toggle), agency/regenerate-code, agency-to-agency invites (agency/invites,
 * received, sent, {id}/accept|reject|remove, agency/invited-agencies) and sub-agency applications (list by status,
 * {id}/approve, {id}/reject with a reason). Two agencies and one sub-agency application are seeded from
 * seed-agencies.json. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class AgencyEndpoints(private val store: Store) {
    class Agency(val id: Int, var name: String, val manager: Account, var code: String, var commissionPct: Double) {
        var status = "pending"
        var description: String? = null
        var country: String? = null
        var logo: String? = null
        var selfieUrl: String? = null
        var contact: Map<String, String?> = emptyMap()
        var reason: String? = null
        var submittedAt: String = utcNow().toString()
        var linkToken: String = token()
        var linkActive = true
    }

    /** A host in an agency: "pending" (asked by code), "invited", "active", "rejected" or "removed". */
    class Membership(val id: Int, val agency: Agency, val host: Account, var status: String, val commissionRate: Double?) {
        val createdAt: String = utcNow().toString()
        var joinedAt: Instant? = null
        var leftAt: Instant? = null
    }

    /** An agency's invite to another to join its network: "pending", "accepted" or "rejected". */
    class AgencyInvite(val id: Int, val from: Agency, val to: Agency, var status: String) {
        val createdAt: String = utcNow().toString()
    }

    /** An agency's request to become a sub-agency of [parent]: "pending", "approved" or "rejected". */
    class SubApplication(val id: Int, val applicant: Agency, val parent: Agency, var status: String) {
        var reason: String? = null
    }

    private val ids = AtomicInteger(1)
    val agencies = CopyOnWriteArrayList<Agency>()
    val memberships = CopyOnWriteArrayList<Membership>()
    val invites = CopyOnWriteArrayList<AgencyInvite>()
    val applications = CopyOnWriteArrayList<SubApplication>()

    init {
        val seed = Json.parseToJsonElement(
            AgencyEndpoints::class.java.getResourceAsStream("seed-agencies.json")!!.readBytes().decodeToString()).jsonObject
        seed["agencies"]?.jsonArray?.forEach { e ->
            val o = e.jsonObject
            fun s(k: String) = o[k]?.jsonPrimitive?.content
            val manager = store.accounts.values.first { it.username == s("manager") }
            agencies += Agency(ids.getAndIncrement(), s("name")!!, manager, s("code")!!, o["commission_pct"]!!.jsonPrimitive.double).apply {
                status = "active"; description = s("description"); country = s("country")
            }
        }
        seed["sub_agency_applications"]?.jsonArray?.forEach { e ->
            val o = e.jsonObject
            fun byCode(k: String) = agencies.first { it.code == o[k]!!.jsonPrimitive.content }
            applications += SubApplication(ids.getAndIncrement(), byCode("agency"), byCode("parent"), "pending")
        }
    }

    fun register(b: BackendStandIn) {
        // A host's side.
        b.route("GET", "host/agency") { req ->
            // The host's agency, or the one asked to join while the request waits.
            val m = memberships.lastOrNull { it.host.id == req.user.id && (it.status == "active" || it.status == "pending") }
                ?: throw ApiFailure(404, "You are not in an agency.", "not_found")
            Reply.ok(membershipJson(m))
        }
        b.route("POST", "agencies/join-by-code") { joinByCode(it) }
        b.route("GET", "host/agency-invites") { req ->
            Reply.ok(JsonArray(memberships.filter { it.host.id == req.user.id && it.status == "invited" }.map { membershipJson(it) }))
        }
        b.route("POST", "host/agency-invites/{agencyId}/accept") { req -> answerHostInvite(req, accept = true) }
        b.route("POST", "host/agency-invites/{agencyId}/reject") { req -> answerHostInvite(req, accept = false) }

        // Applying.
        b.route("POST", "agency/apply") { apply(it) }
        b.route("GET", "agency/application-status") { req ->
            val a = agencies.lastOrNull { it.manager.id == req.user.id }
            Reply.ok(buildJsonObject {
                put("status", a?.status); put("agency", a?.let { agencyJson(it) } ?: kotlinx.serialization.json.JsonNull); put("code", a?.code)
                put("reason", a?.reason); put("submitted_at", a?.submittedAt)
            })
        }

        // The manager's dashboard.
        b.route("GET", "agency") { req -> Reply.ok(agencyJson(mine(req))) }
        b.route("GET", "agency/analytics") { req ->
            val a = mine(req)
            val monthStart = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC)
            Reply.ok(buildJsonObject {
                put("total_hosts", active(a).size)
                put("total_agency_coins", agencyCoins(a, hostCoins(a, Instant.EPOCH)))
                put("month_agency_coins", agencyCoins(a, hostCoins(a, monthStart)))
            })
        }
        b.route("GET", "agency/earnings") { req -> earnings(mine(req)) }
        b.route("GET", "agency/level") { req ->
            val a = mine(req)
            Reply.ok(buildJsonObject {
                put("commission_pct", a.commissionPct)
                put("own_hosts", buildJsonObject { put("count", active(a).size) })
                put("invited_agencies", buildJsonObject { put("count", partners(a).size) })
            })
        }

        // Hosts.
        b.route("GET", "agency/hosts") { req ->
            Reply.page(active(mine(req)).map { membershipJson(it) }, req.int("page") ?: 1, req.int("per_page") ?: 20)
        }
        b.route("GET", "agency/hosts/requests") { req -> Reply.ok(JsonArray(ofStatus(mine(req), "pending").map { membershipJson(it) })) }
        b.route("GET", "agency/hosts/invites") { req -> Reply.ok(JsonArray(ofStatus(mine(req), "invited").map { membershipJson(it) })) }
        b.route("POST", "agency/hosts/invite") { inviteHost(it) }
        b.route("POST", "agency/hosts/{hostId}/accept") { req ->
            val m = hostRow(req, "pending", "No join request from this host.")
            if (inAgency(m.host.id)) throw ApiFailure(422, "This host is already in an agency.", "already_member")
            m.status = "active"; m.joinedAt = utcNow()
            Reply.ok(membershipJson(m), "Host added.")
        }
        b.route("POST", "agency/hosts/{hostId}/reject") { req ->
            val m = hostRow(req, "pending", "No join request from this host.")
            m.status = "rejected"
            Reply.ok(membershipJson(m), "Request declined.")
        }
        b.route("POST", "agency/hosts/{hostId}/remove") { req ->
            val m = hostRow(req, "active", "This host is not in your agency.")
            m.status = "removed"; m.leftAt = utcNow()
            Reply.ok(membershipJson(m), "Host removed.")
        }

        // The invite link and code.
        b.route("GET", "agency/invite-link") { req -> Reply.ok(linkJson(mine(req))) }
        b.route("POST", "agency/invite-link/regenerate") { req ->
            val a = mine(req)
            a.linkToken = token()
            Reply.ok(linkJson(a), "New invite link generated.")
        }
        b.route("POST", "agency/invite-link/toggle") { req ->
            val a = mine(req)
            a.linkActive = !a.linkActive
            Reply.ok(linkJson(a), if (a.linkActive) "Invite link turned on." else "Invite link turned off.")
        }
        b.route("POST", "agency/regenerate-code") { req ->
            val a = mine(req)
            a.code = newCode()
            Reply.ok(agencyJson(a), "New agency code generated.")
        }

        // Agency-to-agency invites.
        b.route("POST", "agency/invites") { inviteAgency(it) }
        b.route("GET", "agency/invites/received") { req ->
            val a = mine(req)
            Reply.ok(JsonArray(invites.filter { it.to === a && it.status == "pending" }.map { inviteJson(it, it.from) }))
        }
        b.route("GET", "agency/invites/sent") { req ->
            val a = mine(req)
            Reply.ok(JsonArray(invites.filter { it.from === a && it.status != "rejected" }.map { inviteJson(it, it.to) }))
        }
        b.route("POST", "agency/invites/{inviteId}/accept") { req ->
            val a = mine(req)
            val i = invite(req) { it.to === a && it.status == "pending" }
            if (partnerOf(a) != null) throw ApiFailure(422, "Your agency is already in another agency's network.", "already_partner")
            i.status = "accepted"
            Reply.ok(inviteJson(i, i.from), "Partnership accepted.")
        }
        b.route("POST", "agency/invites/{inviteId}/reject") { req ->
            val a = mine(req)
            val i = invite(req) { it.to === a && it.status == "pending" }
            i.status = "rejected"
            Reply.ok(inviteJson(i, i.from), "Invite declined.")
        }
        b.route("POST", "agency/invites/{inviteId}/remove") { req ->
            val a = mine(req)
            val i = invite(req) { (it.from === a || it.to === a) && it.status != "rejected" }
            invites.remove(i)
            Reply.ok(inviteJson(i, if (i.from === a) i.to else i.from), "Invite removed.")
        }
        b.route("GET", "agency/invited-agencies") { req ->
            val a = mine(req)
            Reply.ok(buildJsonObject {
                put("commission_pct", a.commissionPct)
                put("invited_agencies", JsonArray(partners(a).map { p ->
                    buildJsonObject {
                        put("agency_id", p.id); put("agency_name", p.name); put("agency_code", p.code); put("agency_logo", p.logo)
                        put("host_count", active(p).size); put("earnings", agencyCoins(a, hostCoins(p, Instant.EPOCH)))
                    }
                }))
            })
        }

        // Sub-agency applications.
        b.route("GET", "agency/sub-agency-applications") { req ->
            val a = mine(req)
            val status = req.string("status")?.takeIf { it.isNotBlank() }
            Reply.ok(JsonArray(applications.filter { it.parent === a && (status == null || it.status == status) }.map { s ->
                buildJsonObject { put("id", s.id); put("agency_name", s.applicant.name); put("status", s.status) }
            }))
        }
        b.route("POST", "agency/sub-agency-applications/{id}/approve") { req ->
            val a = mine(req)
            val s = application(req, a)
            if (partnerOf(s.applicant) != null) throw ApiFailure(422, "This agency is already in another agency's network.", "already_partner")
            s.status = "approved"
            val i = AgencyInvite(ids.getAndIncrement(), a, s.applicant, "accepted")
            invites += i
            Reply.ok(inviteJson(i, s.applicant), "Partner agency approved.")
        }
        b.route("POST", "agency/sub-agency-applications/{id}/reject") { req ->
            val s = application(req, mine(req))
            s.status = "rejected"; s.reason = req.string("reason")?.trim()?.takeIf { it.isNotEmpty() }
            Reply.ok(buildJsonObject { put("id", s.id); put("status", s.status); put("reason", s.reason) }, "Application rejected.")
        }
    }

    private fun joinByCode(req: Request): Reply {
        val me = req.user
        val code = req.require("code").trim()
        val a = agencies.firstOrNull { it.status == "active" && it.code.equals(code, ignoreCase = true) }
            ?: throw ApiFailure(404, "No agency has this code.", "not_found", mapOf("code" to "No agency has this code."))
        if (a.manager.id == me.id) throw ApiFailure(422, "You manage this agency.", "own_agency")
        if (inAgency(me.id)) throw ApiFailure(422, "You already belong to an agency.", "already_member")
        if (memberships.any { it.agency === a && it.host.id == me.id && it.status == "pending" }) {
            throw ApiFailure(422, "You have already asked to join this agency.", "already_requested")
        }
        val m = Membership(ids.getAndIncrement(), a, me, "pending", null)
        memberships += m
        return Reply.ok(membershipJson(m), "Request sent.")
    }

    private fun answerHostInvite(req: Request, accept: Boolean): Reply {
        val me = req.user
        val agencyId = req.param("agencyId").toIntOrNull()
        val m = memberships.lastOrNull { it.host.id == me.id && it.agency.id == agencyId && it.status == "invited" }
            ?: throw ApiFailure(404, "No invite from this agency.", "not_found")
        if (!accept) {
            m.status = "rejected"
            return Reply.ok(membershipJson(m), "Invite declined.")
        }
        if (inAgency(me.id)) throw ApiFailure(422, "You already belong to an agency.", "already_member")
        m.status = "active"; m.joinedAt = utcNow()
        return Reply.ok(membershipJson(m), "Invite accepted.")
    }

    private fun apply(req: Request): Reply {
        val me = req.user
        val name = req.require("name").trim()
        val contactName = req.require("contact_name")
        val contactEmail = req.require("contact_email")
        val contactPhone = req.require("contact_phone")
        val selfie = req.require("selfie_url")
        if (!contactEmail.contains('@')) {
            throw ApiFailure(422, "The contact email must be a valid email address.", "validation_failed",
                mapOf("contact_email" to "The contact email must be a valid email address."))
        }
        val previous = agencies.lastOrNull { it.manager.id == me.id }
        if (previous != null && previous.status != "rejected") {
            throw ApiFailure(422, "You have already applied for an agency.", "already_applied")
        }
        if (agencies.any { it.name.equals(name, ignoreCase = true) && it.status != "rejected" }) {
            throw ApiFailure(422, "The name has already been taken.", "validation_failed", mapOf("name" to "The name has already been taken."))
        }
        val a = Agency(ids.getAndIncrement(), name, me, newCode(), 10.0).apply {
            description = req.string("description"); country = req.string("country"); logo = req.string("logo_url")
            selfieUrl = selfie
            contact = mapOf("name" to contactName, "email" to contactEmail, "phone" to contactPhone, "expected_hosts" to req.string("expected_hosts"))
        }
        agencies += a
        return Reply.ok(agencyJson(a), "Your application has been submitted.")
    }

    private fun inviteHost(req: Request): Reply {
        val a = mine(req)
        val who = req.require("user").trim()
        val host = store.accounts.values.firstOrNull {
            it.email.equals(who, ignoreCase = true) || it.username.equals(who, ignoreCase = true) || it.id.toString() == who
        } ?: throw ApiFailure(404, "No user matches \"$who\".", "not_found", mapOf("user" to "No user matches \"$who\"."))
        if (host.id == a.manager.id) throw ApiFailure(422, "You cannot invite yourself.", "validation_failed")
        if (inAgency(host.id)) throw ApiFailure(422, "This host is already in an agency.", "already_member")
        if (memberships.any { it.agency === a && it.host.id == host.id && it.status == "invited" }) {
            throw ApiFailure(422, "This host has already been invited.", "already_invited")
        }
        val rate = req.string("commission_rate")?.toDoubleOrNull()
        if (rate != null && (rate < 0 || rate > 100)) {
            throw ApiFailure(422, "The commission rate must be between 0 and 100.", "validation_failed",
                mapOf("commission_rate" to "The commission rate must be between 0 and 100."))
        }
        val m = Membership(ids.getAndIncrement(), a, host, "invited", rate)
        memberships += m
        return Reply.ok(membershipJson(m), "Invite sent.")
    }

    private fun inviteAgency(req: Request): Reply {
        val a = mine(req)
        val code = req.require("agency").trim()
        val to = agencies.firstOrNull { it.status == "active" && it.code.equals(code, ignoreCase = true) }
            ?: throw ApiFailure(404, "No agency has this code.", "not_found", mapOf("agency" to "No agency has this code."))
        if (to === a) throw ApiFailure(422, "You cannot invite your own agency.", "validation_failed")
        if (invites.any { it.from === a && it.to === to && it.status != "rejected" }) {
            throw ApiFailure(422, "This agency has already been invited.", "already_invited")
        }
        if (partnerOf(to) != null) throw ApiFailure(422, "This agency is already in another agency's network.", "already_partner")
        val i = AgencyInvite(ids.getAndIncrement(), a, to, "pending")
        invites += i
        return Reply.ok(inviteJson(i, to), "Invite sent.")
    }

    /** The active agency the signed-in user manages. */
    private fun mine(req: Request): Agency = agencies.lastOrNull { it.manager.id == req.user.id && it.status == "active" }
        ?: throw ApiFailure(404, "You don't manage an agency.", "not_found")

    private fun active(a: Agency) = ofStatus(a, "active")

    private fun ofStatus(a: Agency, status: String) = memberships.filter { it.agency === a && it.status == status }

    private fun inAgency(userId: Int) = memberships.any { it.host.id == userId && it.status == "active" }

    /** The path's host (by user id) in this manager's agency, in [status]. */
    private fun hostRow(req: Request, status: String, missing: String): Membership {
        val a = mine(req)
        val hostId = req.param("hostId").toIntOrNull()
        return memberships.lastOrNull { it.agency === a && it.host.id == hostId && it.status == status }
            ?: throw ApiFailure(404, missing, "not_found")
    }

    private fun invite(req: Request, mayAnswer: (AgencyInvite) -> Boolean): AgencyInvite {
        val id = req.param("inviteId").toIntOrNull()
        return invites.firstOrNull { it.id == id && mayAnswer(it) } ?: throw ApiFailure(404, "Invite not found.", "not_found")
    }

    private fun application(req: Request, a: Agency): SubApplication {
        val id = req.param("id").toIntOrNull()
        return applications.firstOrNull { it.id == id && it.parent === a && it.status == "pending" }
            ?: throw ApiFailure(404, "Application not found.", "not_found")
    }

    /** Agencies in [a]'s network: invites it sent that were accepted. */
    private fun partners(a: Agency) = invites.filter { it.from === a && it.status == "accepted" }.map { it.to }

    private fun partnerOf(a: Agency) = invites.firstOrNull { it.to === a && it.status == "accepted" }?.from

    /** Gift coins [a]'s hosts received while in it, since [since], by UTC day. */
    private fun hostCoinsByDay(a: Agency, since: Instant): Map<LocalDate, Long> =
        memberships.filter { it.agency === a && it.joinedAt != null }.flatMap { m ->
            store.gifts.filter { g -> g.toId == m.host.id && g.at >= maxOf(since, m.joinedAt!!) && (m.leftAt?.let { g.at < it } ?: true) }
        }.groupBy { it.at.atZone(ZoneOffset.UTC).toLocalDate() }.mapValues { (_, gs) -> gs.sumOf { it.coins } }

    private fun hostCoins(a: Agency, since: Instant) = hostCoinsByDay(a, since).values.sum()

    private fun agencyCoins(a: Agency, hostCoins: Long) = (hostCoins * a.commissionPct / 100).toLong()

    private fun earnings(a: Agency): Reply {
        val from = LocalDate.now(ZoneOffset.UTC).minusDays(29)
        val days = hostCoinsByDay(a, from.atStartOfDay().toInstant(ZoneOffset.UTC))
        val total = hostCoins(a, Instant.EPOCH)
        return Reply.ok(buildJsonObject {
            put("total_agency_coins", agencyCoins(a, total)); put("total_host_coins", total)
            put("by_day", JsonArray(days.toSortedMap().map { (day, coins) ->
                buildJsonObject {
                    put("date", day.toString()); put("day", day.dayOfWeek.name.take(3).lowercase().replaceFirstChar { it.uppercase() })
                    put("agency_coins", agencyCoins(a, coins)); put("host_coins", coins)
                }
            }))
        })
    }

    private fun userJson(a: Account) = buildJsonObject {
        put("id", a.id); put("username", a.username); put("display_name", a.displayName); put("avatar", a.avatar); put("country", a.country)
    }

    private fun agencyJson(a: Agency): JsonObject = buildJsonObject {
        put("id", a.id); put("name", a.name); put("code", a.code); put("logo", a.logo); put("status", a.status)
        put("description", a.description); put("country", a.country); put("host_count", active(a).size)
        put("commission_pct", a.commissionPct); put("manager", userJson(a.manager))
    }

    private fun membershipJson(m: Membership) = buildJsonObject {
        put("id", m.id); put("agency", agencyJson(m.agency)); put("host", userJson(m.host)); put("status", m.status.uppercase())
        put("commission_rate", m.commissionRate); put("commission_pct", m.agency.commissionPct)
        put("host_count", active(m.agency).size); put("joined_at", m.joinedAt?.toString()); put("created_at", m.createdAt)
        put("locked", false)
    }

    /** An invite as seen by one side; [other] is the agency on the other side. */
    private fun inviteJson(i: AgencyInvite, other: Agency) = buildJsonObject {
        put("id", i.id); put("agency", agencyJson(other)); put("status", i.status); put("created_at", i.createdAt)
    }

    private fun linkJson(a: Agency) = buildJsonObject {
        put("url", "${store.publicBase}/agency/join/${a.linkToken}"); put("is_active", a.linkActive)
    }

    private fun newCode(): String {
        while (true) {
            val c = (1..6).map { CODE_CHARS[Random.nextInt(CODE_CHARS.length)] }.joinToString("")
            if (agencies.none { it.code == c }) return c
        }
    }

    private companion object {
        const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        fun token() = java.util.UUID.randomUUID().toString().replace("-", "").take(16)
    }
}
