package app.agency

import android.app.Activity
import api.AgencyMembershipApi
import api.AuthApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.scrollTo
import app.answerPick
import app.launch
import app.remote.api.AuthRepository
import app.remote.api.signUpHost
import app.result.ApiSuccess
import app.tap
import app.tapBelow
import app.type
import com.evmeto.live.MainActivity
import com.evmeto.live.data.remote.dto.AgencyCodeRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.AgencyEndpoints

/** The agency manager's dashboard, from the agency screen's "For agencies": Ravi manages the seeded "Ravi Talent" (RAVI01); a host without an agency applies for one. */
@RunWith(RobolectricTestRunner::class)
// Tall enough that the lazy list lays out every request and host other tests left in Ravi's agency.
@Config(qualifiers = "h1600dp")
class AgencyDashboardScreenTest : FromLaunchTest() {
    @Test
    fun theManagerAcceptsAHostsJoinRequest() {
        val host = signUpHost(app, "dashjoiner", 0)
        // The join request goes out with whatever session app.sessionRepository holds at that
        // moment, so it has to run before the manager's sign-in below, which leaves Ravi's session
        // in place for the app.
        runBlocking {
            StandIns.api(AgencyMembershipApi::class.java, app.sessionRepository).joinAgencyByCode(AgencyCodeRequest("RAVI01"))
            AuthRepository(StandIns.api(AuthApi::class.java, app.sessionRepository), app.sessionRepository, app)
                .signUp(null, "ravi@backend.example", "ravi-pass") as ApiSuccess
        }
        // launch reads the saved session again, so the app starts as the account signed in last,
        // here Ravi.
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        tap(activity, "For agencies")
        awaitText(activity, "Code RAVI01")
        awaitText(activity, "@${host.username} · PENDING")
        // Each request row has its own Accept; tapBelow takes the nearest one below the row
        // showing "dashjoiner".
        tapBelow(activity, "dashjoiner", "Accept")
        // Waits for both texts in a single check, so the result is never read between the
        // confirmation and the row's refresh.
        val texts = awaitTexts(activity) { "Host added" in it && "@${host.username} · ACTIVE" in it }
        assertTrue("texts on screen: $texts", "@${host.username} · ACTIVE" in texts && "Ravi Talent" in texts)
        // last, not single: Ravi's agency can hold more than one membership, and this picks the
        // newest one for this host.
        val membership = StandIns.backend.agencies.memberships.last { it.host.id == host.id }
        assertEquals("active", membership.status)
        assertEquals("RAVI01", membership.agency.code)
    }

    /** From launch: [name]'s dashboard, where no agency is managed yet, then the application for [agency] with a selfie. */
    private fun applyFor(name: String, agency: String): Pair<Activity, Account> {
        // The host signs up with no agency, so the dashboard shows its empty state and the Apply
        // entry.
        val me = signUpHost(app, name, 0)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        tap(activity, "For agencies")
        val texts = awaitText(activity, "You don't manage an agency yet.")
        assertTrue("texts on screen: $texts", "Apply to open an agency" in texts)
        tap(activity, "Apply to open an agency")
        type(activity, "Agency name", agency)
        type(activity, "Contact name", "Meena")
        type(activity, "Contact email", "$name@agency.example")
        type(activity, "Contact phone", "9876543210")
        tap(activity, "Add contact person's selfie")
        // answerPick waits for the app to start its picker and answers it with this file; the
        // picker only needs a file to exist.
        answerPick(activity, File(app.cacheDir, "contact.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        awaitText(activity, "Change selfie")
        // Returns without waiting for the reply: each caller waits for the outcome it expects.
        tap(activity, "Submit application")
        return activity to me
    }

    @Test
    fun aHostWithoutAnAgencyAppliesToOpenOne() {
        val (activity, me) = applyFor("dashnoagency", "Sunrise Stars")
        val agencies = StandIns.backend.agencies
        val shown = awaitTexts(activity) { agencies.agencies.any { it.manager.id == me.id } && "Agency name" !in it }
        val applied = agencies.agencies.single { it.manager.id == me.id }
        assertEquals("Sunrise Stars" to "pending", applied.name to applied.status)
        // Back on the dashboard, loaded again: the application is under review, with no second Apply.
        val dashboard = awaitText(activity, "Your agency application is under review.")
        assertTrue("texts on screen: $dashboard", "Apply to open an agency" !in dashboard)
    }

    @Test
    fun anAgencyNameTakenAlreadyIsRefusedWithTheServersMessage() {
        val (activity, me) = applyFor("dashnametaken", "Ravi Talent")
        val texts = awaitText(activity, "The name has already been taken.")
        assertTrue("texts on screen: $texts", "The name has already been taken." in texts && "Agency name" in texts)
        assertTrue(StandIns.backend.agencies.agencies.none { it.manager.id == me.id })
    }

    /** [name], a host managing a new active agency (code [code]), signed in through the app. */
    private fun managerOf(name: String, code: String): AgencyEndpoints.Agency {
        // The manager is made a host before sign-in, so the app starts with an account that is a
        // host.
        val agency = otherAgency(name, code).apply { manager.isHost = true }
        runBlocking {
            // Signs the manager in with the email and password that otherAgency gave the account,
            // which leaves the session that launch restores.
            AuthRepository(StandIns.api(AuthApi::class.java, app.sessionRepository), app.sessionRepository, app)
                .signUp(null, agency.manager.email!!, "$name-pass") as ApiSuccess
        }
        return agency
    }

    /** From launch: the signed-in manager's dashboard, once it shows the agency's [code]. */
    private fun openDashboard(code: String): Activity {
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        tap(activity, "For agencies")
        awaitText(activity, "Code $code")
        return activity
    }

    /** A new active agency, [code], managed by a new account [name] (password "[name]-pass"). */
    private fun otherAgency(name: String, code: String): AgencyEndpoints.Agency {
        val manager = StandIns.backend.store.newAccount(name, "$name-${System.nanoTime()}@backend.example", null, "$name-pass", name)
        return AgencyEndpoints.Agency(800_000 + manager.id, "$name agency", manager, code, 5.0).apply { status = "active" }
            .also { StandIns.backend.agencies.agencies += it }
    }

    /** The invite link turned off and a new agency code, on screen and in the stand-in's data. */
    @Test
    fun theManagerTurnsTheInviteLinkOffAndGetsANewCode() {
        val agency = managerOf("linkmanager", "LINK75")
        val activity = openDashboard("LINK75")
        // The link controls sit lower on the dashboard, so they are scrolled into view first.
        scrollTo(activity, "Turn off")
        tap(activity, "Turn off")
        val off = awaitTexts(activity) { "The link is off" in it && !agency.linkActive }
        assertTrue("texts on screen: $off", "The link is off" in off && !agency.linkActive)
        tap(activity, "New code")
        awaitTexts(activity) { agency.code != "LINK75" }
        // The code line sits near the top, above where the page has scrolled to, so this scrolls
        // back up to find it.
        val shown = scrollTo(activity, "Code ${agency.code}", down = false)
        assertTrue("texts on screen: $shown", "Code ${agency.code}" in shown)
    }

    /** A host invited by username waits as invited in the agency. */
    @Test
    fun theManagerInvitesAHostByUsername() {
        val guest = StandIns.backend.store.newAccount("wantedhost", "wantedhost-${System.nanoTime()}@backend.example", null, "w-pass", "Wanted")
        val agency = managerOf("hiringmanager", "HIRE74")
        val activity = openDashboard("HIRE74")
        tap(activity, "Invite a host")
        type(activity, "E-mail, username or ID", guest.username)
        tap(activity, "Send invite")
        val memberships = StandIns.backend.agencies.memberships
        val texts = awaitTexts(activity) { memberships.any { it.agency === agency && it.host.id == guest.id } && "Invite sent" in it }
        assertEquals("texts on screen: $texts", "invited", memberships.single { it.agency === agency && it.host.id == guest.id }.status)
    }

    /** An invite sent to another agency by its code waits as sent; one received is accepted. */
    @Test
    fun agenciesInviteEachOtherIntoTheirNetwork() {
        val invited = otherAgency("invitedboss", "INV76A")
        val inviter = otherAgency("inviterboss", "INV76B")
        val agencies = StandIns.backend.agencies
        val agency = managerOf("networkmanager", "NET76")
        // A pending invite from inviter is added before launch, so the dashboard loads it as a
        // received invite.
        agencies.invites += AgencyEndpoints.AgencyInvite(800_000 + agency.id, inviter, agency, "pending")
        val activity = openDashboard("NET76")
        scrollTo(activity, "Invite an agency")
        tap(activity, "Invite an agency")
        type(activity, "Agency code", "INV76A")
        tap(activity, "Send invite")
        awaitTexts(activity) { agencies.invites.any { it.from === agency && it.to === invited } }
        // The sent invites list below the received ones, which can fill the screen.
        val sent = scrollTo(activity, "invitedboss agency")
        assertTrue("texts on screen: $sent", "Sent, awaiting response" in sent && "invitedboss agency" in sent)
        // The received invite lists above the sent ones, so this scrolls back up to its row.
        scrollTo(activity, "inviterboss agency", down = false)
        tapBelow(activity, "inviterboss agency", "Accept")
        awaitTexts(activity) { agencies.invites.single { it.from === inviter && it.to === agency }.status == "accepted" }
        assertEquals("accepted", agencies.invites.single { it.from === inviter && it.to === agency }.status)
    }

    /** A sub-agency application rejected with the manager's reason. */
    @Test
    fun aSubAgencyApplicationIsRejectedWithAReason() {
        val applicant = otherAgency("applicantboss", "SUB77A")
        val agencies = StandIns.backend.agencies
        val agency = managerOf("parentmanager", "SUB77P")
        val application = AgencyEndpoints.SubApplication(800_000 + agency.id, applicant, agency, "pending")
        agencies.applications += application
        val activity = openDashboard("SUB77P")
        scrollTo(activity, "applicantboss agency")
        tapBelow(activity, "applicantboss agency", "Reject")
        type(activity, "Reason", "Too few hosts")
        // Windows open over the activity are searched first, so if the reason is asked for in a
        // dialog, its Reject is matched before the row's.
        tap(activity, "Reject")
        val texts = awaitTexts(activity) { application.status == "rejected" }
        assertEquals("texts on screen: $texts", "rejected" to "Too few hosts", application.status to application.reason)
    }
}
