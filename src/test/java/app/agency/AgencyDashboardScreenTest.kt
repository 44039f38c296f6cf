package app.agency

import api.AgencyMembershipApi
import api.AuthApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.AuthRepository
import app.remote.api.signUpHost
import app.result.ApiSuccess
import app.tap
import app.tapBelow
import com.evmeto.live.MainActivity
import com.evmeto.live.data.remote.dto.AgencyCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The agency manager's dashboard, from the agency screen's "For agencies": Ravi manages the seeded "Ravi Talent" (RAVI01). */
@RunWith(RobolectricTestRunner::class)
// Tall enough that the lazy list lays out every request and host other tests left in Ravi's agency.
@Config(qualifiers = "h1600dp")
class AgencyDashboardScreenTest : FromLaunchTest() {
    @Test
    fun theManagerAcceptsAHostsJoinRequest() {
        val host = signUpHost(app, "dashjoiner", 0)
        runBlocking {
            StandIns.api(AgencyMembershipApi::class.java, app.sessionRepository).joinAgencyByCode(AgencyCodeRequest("RAVI01"))
            AuthRepository(StandIns.api(AuthApi::class.java, app.sessionRepository), app.sessionRepository, app)
                .signUp(null, "ravi@backend.example", "ravi-pass") as ApiSuccess
        }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        tap(activity, "For agencies")
        awaitText(activity, "Code RAVI01")
        awaitText(activity, "@${host.username} · PENDING")
        tapBelow(activity, "dashjoiner", "Accept")
        val texts = awaitTexts(activity) { "Host added" in it && "@${host.username} · ACTIVE" in it }
        assertTrue("texts on screen: $texts", "@${host.username} · ACTIVE" in texts && "Ravi Talent" in texts)
        val membership = StandIns.backend.agencies.memberships.last { it.host.id == host.id }
        assertEquals("active", membership.status)
        assertEquals("RAVI01", membership.agency.code)
    }

    @Test
    fun aHostWithoutAnAgencyIsOfferedToApply() {
        signUpHost(app, "dashnoagency", 0)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        tap(activity, "For agencies")
        val texts = awaitText(activity, "You don't manage an agency yet.")
        assertTrue("texts on screen: $texts", "Apply to open an agency" in texts)
    }
}
