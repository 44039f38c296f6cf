/*
 * Tests HostRepository over HostApi as freshly signed-up accounts, each shaped directly in
 * StandIns.backend.store. newHost marks the account a host and posts gift income to the store's
 * ledger, and the live-task test writes today's live minutes. Results are read through the API.
 * Where coins move, they are also checked against the account in the store. The expected names and
 * thresholds follow from the earned amounts given.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.HostApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.HostApplyRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset

/** The host's side (HostRepository over HostApi): applying, the dashboard, tiers, tasks and rewards, withdrawing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val host = HostRepository(StandIns.api(HostApi::class.java, session))
    private val store = StandIns.backend.store

    /** A new account made a host in the stand-in's data, with [earned] coins of gifts received. */
    private suspend fun newHost(name: String, earned: Long) = signUpWithCoins(context, session, name, 0).also { u ->
        val a = store.accounts[u.id]!!
        a.isHost = true
        // This gift_received entry is what the dashboard and earnings list report as earned. An
        // earned value of 0 skips it.
        if (earned > 0) store.ledger.post(a, "gift_received", earned, "Rose from a fan")
    }

    @Test
    fun applyingWithASelfieIsPending() = runBlocking {
        signUpWithCoins(context, session, "applicant", 0)
        // The selfie bytes are saved in the store first, and the request carries the resulting
        // file URL.
        val selfie = store.fileUrl(store.saveFile(byteArrayOf(1, 2, 3), "image/jpeg", "selfie"))
        val applied = (host.submitApplication(HostApplyRequest("Nila Sings", "Songs at night", null, selfie)) as ApiSuccess).data
        assertEquals("Nila Sings" to "pending", applied.stageName to applied.status)
        assertEquals("Your application is already being reviewed.",
            (host.submitApplication(HostApplyRequest("Nila Sings", "Songs at night", null, selfie)) as ApiError).message)
    }

    @Test
    fun theDashboardAndEarningsShowTheGiftsReceived() = runBlocking {
        newHost("dash", 1500)
        val dashboard = (host.getDashboard() as ApiSuccess).data
        // All 1500 coins arrived today, so today's and this month's earnings are equal.
        assertEquals(1500L to 1500L, dashboard.todayEarnings to dashboard.monthEarnings)
        assertEquals("Lv.2", dashboard.level!!.current!!.name)
        assertEquals(listOf(1500L), (host.getEarnings(1) as ApiSuccess).data.data.map { it.amount })
    }

    @Test
    fun tiersPlaceTheHostOnBothLadders() = runBlocking {
        newHost("tiers", 2500)
        val tiers = (host.getHostTiers() as ApiSuccess).data
        assertEquals("Lv.2" to "Lv.3", tiers.level.current!!.name to tiers.level.next!!.name)
        // 2500 earned places the host at Lv.2, with Lv.3 next, on the level ladder. On the rank
        // ladder it places the host at Silver, and the next step needs 7500.
        assertEquals("Silver" to 7500L, tiers.rank.current!!.name to tiers.rank.next!!.coinsNeeded)
    }

    @Test
    fun anHourLivePaysTheFirstTaskOnce() = runBlocking {
        val me = newHost("tasks", 6000)
        assertEquals("Rising", (host.taskLevel() as ApiSuccess).data.currentLevel!!.name)
        assertEquals(3, (host.tasks() as ApiSuccess).data.levels.size)
        // Records 75 live minutes dated today in UTC. The first current() call issues the 150-coin
        // reward for the 60-minute task and reports 45 minutes to the next reward.
        store.hostLiveMinutes[me.id] = LocalDate.now(ZoneOffset.UTC) to 75
        val status = (host.current() as ApiSuccess).data
        assertEquals(listOf(150L), status.justIssued.map { it.coins })
        assertEquals(45, status.nextRewardMinutes)
        // A second current() call issues nothing, so a reached task pays only once.
        assertTrue((host.current() as ApiSuccess).data.justIssued.isEmpty())
        assertEquals(listOf("HOST_LIVE_TASK_60"), (host.today() as ApiSuccess).data.map { it.rewardType })
    }

    @Test
    fun withdrawingTakesTheCoinsAndKeepsTheDetails() = runBlocking {
        val me = newHost("payout", 5000)
        val info = (host.getRedemptionInfo(2000) as ApiSuccess).data
        // Worked case: 2000 coins quote a net of 19.0 in money, checked within 0.001.
        assertEquals(19.0, info.quote!!.netMoney, 0.001)
        val w = (host.withdraw(2000, "upi", mapOf("upi_id" to "payout@upi", "account_holder_name" to "Payout"), true) as ApiSuccess).data
        assertEquals("pending", w.status)
        // 5000 earned minus the 2000 requested leaves 3000. The coins are taken when the request
        // is made, while its status is still pending.
        assertEquals(3000L, store.accounts[me.id]!!.coins)
        assertEquals(listOf(2000L), (host.getWithdrawals(1) as ApiSuccess).data.data.map { it.amountCoins })
        assertEquals("payout@upi", (host.getRedemptionInfo(null) as ApiSuccess).data.savedFor("upi")!!["upi_id"])
        // 4000 is more than the 3000 left, so the request is refused with the amount in the
        // message.
        assertEquals("You don't have enough earnings to withdraw 4000 coins.", (host.withdraw(4000, "upi", null, true) as ApiError).message)
    }

    @Test
    fun forgettingTheSavedDetails() = runBlocking {
        newHost("forget", 3000)
        host.withdraw(1000, "paypal", mapOf("paypal_email" to "me@pay.example"), true) as ApiSuccess
        assertTrue(host.removeSavedDetails("paypal") is ApiSuccess)
        assertNull((host.getRedemptionInfo(null) as ApiSuccess).data.savedFor("paypal"))
        // The account still holds 2000 after the first 1000 is withdrawn, so this failure is not
        // about coins. It comes from passing null details once no paypal details are saved.
        assertTrue(host.withdraw(1000, "paypal", null, true) is ApiError)
    }
}
