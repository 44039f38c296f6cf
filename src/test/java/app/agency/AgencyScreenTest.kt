/*
 * Drives MainActivity from launch through the Profile tab's Agency row, against the agency data
 * held by StandIns.backend. One test signs up a host, enters the code RAVI01 and sends a join
 * request, then checks that the pending marker and the agency's name show. The other puts an
 * invited membership straight into the backend's membership list before launch, then accepts it on
 * screen.
 */
package app.agency

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpHost
import app.tap
import app.type
import com.evmeto.live.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import stubs.backend.AgencyEndpoints
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's agency, from the profile's "Agency" row: joining one by its code, accepting an invitation. */
@RunWith(RobolectricTestRunner::class)
class AgencyScreenTest : FromLaunchTest() {
    @Test
    fun aJoinRequestByCodeShowsAsPending() {
        signUpHost(app, "newhost", 0)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        type(activity, "ENTER CODE", "RAVI01")
        tap(activity, "Send join request")
        // awaitText returns the texts on screen once the pending marker shows, so the name check
        // below runs against that same snapshot.
        val texts = awaitText(activity, "⏳ Pending")
        assertTrue("texts on screen: $texts", "Ravi Talent" in texts)
    }

    /** An agency's invitation shows on a host's agency screen; accepted, the host is its member. */
    @Test
    fun aHostAcceptsAnAgencysInvitation() {
        val host = signUpHost(app, "invitedhost", 0)
        val agencies = StandIns.backend.agencies
        val ravi = agencies.agencies.single { it.code == "RAVI01" }
        // The id 800_000 + host.id keeps this membership's id apart from other hosts' (host id 7
        // gives 800007). The record is added before launch, so it already exists when the agency
        // screen first loads.
        val invite = AgencyEndpoints.Membership(800_000 + host.id, ravi, host, "invited", null).also { agencies.memberships += it }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        awaitText(activity, "Invitations")
        tap(activity, "Accept")
        // Waits on both sides: the backend record turning active, and the Invitations heading
        // leaving, which shows the screen has refreshed after the tap.
        val texts = awaitTexts(activity) { invite.status == "active" && "Invitations" !in it }
        assertEquals("texts on screen: $texts", "active", invite.status)
    }
}
