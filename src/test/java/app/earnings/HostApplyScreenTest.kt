package app.earnings

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.answerPick
import app.launch
import app.tapSignedIn
import app.remote.api.signUpHost
import app.remote.api.signUpWithCoins
import app.tap
import app.type
import com.evmeto.live.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Becoming a host from the host gate's "Apply now", and a host's level ladder from the profile's "Host level". */
@RunWith(RobolectricTestRunner::class)
class HostApplyScreenTest : FromLaunchTest() {
    @Test
    fun someoneWhoIsNotAHostAppliesWithASelfie() {
        // Starts with zero coins and no host role, so "Go live" leads to the host gate rather than
        // a live setup.
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "hopefulhost", 0) }
        val activity = launch(MainActivity::class.java)
        tapSignedIn(activity, "Go live")
        tap(activity, "Apply now")
        type(activity, "Stage name", "Mira Sings")
        type(activity, "Bio", "Evening ghazals")
        tap(activity, "Take selfie")
        // The picker is answered with a small file written into the cache directory; four bytes
        // are enough for the upload to report success.
        answerPick(activity, File(app.cacheDir, "selfie.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        awaitText(activity, "Selfie uploaded")
        tap(activity, "Submit application")
        val host = StandIns.backend.host
        val shown = awaitTexts(activity) { host.applicationsBy(me.id).isNotEmpty() && "Stage name" !in it }
        assertEquals(listOf(Triple("Mira Sings", "Evening ghazals", "pending")), host.applicationsBy(me.id))
        // Sent, the form closes on the host gate it was opened from.
        assertTrue("texts on screen: $shown", "Become a host to go live" in shown)
    }

    @Test
    fun aHostSeesTheLevelTheirEarningsReached() {
        val account = signUpHost(app, "climbinghost", 0)
        StandIns.backend.store.ledger.post(account, "gift_received", 1500, "Roses")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Host level")
        // Seed-host's levels: Lv.2 from 1,000 coins, Lv.3 from 5,000.
        val texts = awaitText(activity, "Next: Lv.3 (3500 coins to go)")
        // 1,500 coins is past Lv.2's 1,000, and 5,000 − 1,500 = 3,500 are left to reach Lv.3.
        assertTrue("texts on screen: $texts", "Lv.2" in texts && "1500 coins" in texts && "Next: Lv.3 (3500 coins to go)" in texts)
    }
}
