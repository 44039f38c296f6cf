/*
 * Exercises agency flows below the UI: MembershipInviteHost for a host's view and AgencyBrowseHost
 * for a manager's dashboard, each built on APIs from StandIns.api. All of those APIs share one
 * SessionRepository. Tests switch accounts by signing in through auth before building the next
 * view model. Results arrive asynchronously, so state is polled with waitFor before it is
 * asserted.
 */
package app.agency

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AgencyApi
import api.AgencyMembershipApi
import api.AuthApi
import app.StandIns
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.remote.api.AgencyInviteSuspendLambda
import app.remote.api.ApiHolder
import app.remote.api.AuthRepository
import app.remote.api.UserRepository
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Agencies: joining by code, invites, and the manager's dashboard. Ravi manages the seeded "Ravi Talent" (code RAVI01). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgencyTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every API below is built with this one session, so signing in through auth changes the
     * account that the other repositories act as.
     */
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val memberships = UserRepository(StandIns.api(AgencyMembershipApi::class.java, session))
    private val agencies = ApiHolder(StandIns.api(AgencyApi::class.java, session))

    /**
     * Makes up to 200 tries 25 ms apart, about five seconds, before failing. It idles the main
     * looper before each check so work posted there can run.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    /** Registers a fresh host (left signed in) and returns its email and id. */
    private fun freshHost(): Pair<String, Int> = runBlocking {
        val email = "Host-${System.nanoTime()}@backend.example"
        email to (auth.updateProfile("", email, "secret-pass", "female", "2000-01-01", "IN", "Host", "") as ApiSuccess).data.user.id
    }

    /**
     * The cast makes the test fail at once if signing in returns anything but success.
     */
    private fun signIn(email: String, password: String) = runBlocking { auth.signUp(null, email, password) as ApiSuccess }

    @Test
    fun aHostJoinsByCodeOnceTheManagerAccepts() {
        val (email, id) = freshHost()
        val host = MembershipInviteHost(memberships)
        waitFor { !host.uiState.value.loading }
        // The code is sent padded and lower-cased; the test expects it to still match the seeded
        // RAVI01 agency.
        host.requestJoin(" ravi01 ")
        waitFor { host.uiState.value.info != null }
        assertEquals("Request sent \u2014 the agency must accept it", host.uiState.value.info)

        // Switches to the seeded manager account so the dashboard loads that agency's pending
        // requests.
        signIn("ravi@backend.example", "ravi-pass")
        val manager = AgencyBrowseHost(agencies).apply { load() }
        // The request is picked out by the fresh host's id, since other hosts' requests may also
        // be listed.
        waitFor { manager.uiState.value.requests.any { it.member?.id == id } }
        manager.launchAction(AgencyLoadCoroutine(manager, id), "Host added")
        // Acceptance is confirmed by the host appearing in the dashboard's hosts list.
        waitFor { manager.uiState.value.hosts.any { it.member?.id == id } }

        signIn(email, "secret-pass")
        // A new MembershipInviteHost, built after signing back in as the host, loads membership
        // under the host's session instead of reusing the first instance's state.
        val after = MembershipInviteHost(memberships)
        waitFor { !after.uiState.value.loading }
        assertTrue(after.uiState.value.hasActiveMembership())
        assertEquals("Ravi Talent", after.uiState.value.membership!!.agency!!.name)
    }

    @Test
    fun aWrongCodeShowsTheBackendsMessage() {
        freshHost()
        val host = MembershipInviteHost(memberships)
        waitFor { !host.uiState.value.loading }
        host.requestJoin("NOPE99")
        waitFor { host.uiState.value.error != null }
        assertEquals("No agency has this code.", host.uiState.value.error)
    }

    @Test
    fun anInvitedHostAcceptsTheInvite() {
        val (email, _) = freshHost()
        signIn("ravi@backend.example", "ravi-pass")
        // The email is padded with spaces and a commission rate of 12.0 is set; that rate is
        // checked on the host's side below. The cast fails the test unless safeApiCall returned
        // success.
        runBlocking { safeApiCall { AgencyInviteSuspendLambda(agencies, " $email ", 12.0)() } as ApiSuccess }

        signIn(email, "secret-pass")
        val host = MembershipInviteHost(memberships)
        waitFor { !host.uiState.value.loading }
        // single() requires that the fresh host has exactly one invite.
        val invite = host.uiState.value.invites.single()
        assertEquals(12.0, invite.commissionRate!!, 0.0)
        host.acceptInvite(invite)
        waitFor { host.uiState.value.membership != null }
        assertEquals("Ravi Talent", host.uiState.value.membership!!.agency!!.name)
        // Accepting must both set the membership and remove the invite from the list.
        assertTrue(host.uiState.value.invites.isEmpty())
    }

    @Test
    fun theManagerSeesTheDashboard() {
        signIn("ravi@backend.example", "ravi-pass")
        val vm = AgencyBrowseHost(agencies).apply { load() }
        // Waits for the level and the invite link, then reads one snapshot s so that all
        // assertions see the same state.
        waitFor { vm.uiState.value.level != null && vm.uiState.value.inviteLink != null }
        val s = vm.uiState.value
        assertEquals("active", s.application!!.status)
        assertEquals("Ravi Talent", s.agency!!.name)
        assertEquals(10.0, s.level!!.commissionPct, 0.0)
        // The analytics total must match the hosts list in the same snapshot, however many hosts
        // other tests added.
        assertEquals(s.hosts.size, s.analytics!!.totalHosts)
        assertTrue(s.inviteLink!!.url.contains("/agency/join/"))
    }
    @Test
    fun theManagerTogglesTheLinkAndApprovesASubAgency() {
        signIn("ravi@backend.example", "ravi-pass")
        val vm = AgencyBrowseHost(agencies).apply { load() }
        // Also waits for sub-applications, because the approval below needs the one named Sunrise
        // Hosts.
        waitFor { vm.uiState.value.inviteLink != null && vm.uiState.value.subApplications.isNotEmpty() }
        // The link's starting state is recorded, not assumed, so the toggle check holds whichever
        // state the test finds.
        val wasActive = vm.uiState.value.inviteLink!!.isActive
        vm.toggleInviteLink()
        waitFor { vm.uiState.value.inviteLink!!.isActive != wasActive }
        val application = vm.uiState.value.subApplications.single { it.agencyName == "Sunrise Hosts" }
        vm.approveApplication(application.id)
        // Approval is confirmed by the agency appearing among invited agencies; it must also leave
        // the sub-applications list.
        waitFor { vm.uiState.value.invitedAgencies?.invitedAgencies?.any { it.agencyName == "Sunrise Hosts" } == true }
        assertEquals("Partner agency approved", vm.uiState.value.info)
        assertTrue(vm.uiState.value.subApplications.none { it.id == application.id })
    }
}
