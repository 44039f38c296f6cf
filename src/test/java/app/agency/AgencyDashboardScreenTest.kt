package app.agency

import android.app.Activity
import api.AgencyMembershipApi
import api.AuthApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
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

/** The agency manager's dashboard, from the agency screen's "For agencies": Ravi manages the seeded "Ravi Talent" (RAVI01); a host without an agency applies for one. */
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

    /** From launch: [name]'s dashboard, where no agency is managed yet, then the application for [agency] with a selfie. */
    private fun applyFor(name: String, agency: String): Pair<Activity, Account> {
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
        answerPick(activity, File(app.cacheDir, "contact.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        awaitText(activity, "Change selfie")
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
        assertTrue("texts on screen: $shown", "Agency name" !in shown)
    }

    @Test
    fun anAgencyNameTakenAlreadyIsRefusedWithTheServersMessage() {
        val (activity, me) = applyFor("dashnametaken", "Ravi Talent")
        val texts = awaitText(activity, "The name has already been taken.")
        assertTrue("texts on screen: $texts", "The name has already been taken." in texts && "Agency name" in texts)
        assertTrue(StandIns.backend.agencies.agencies.none { it.manager.id == me.id })
    }
}
