package app.agency

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's agency, from the profile's "Agency" row: joining one by its code. */
@RunWith(RobolectricTestRunner::class)
class AgencyScreenTest : FromLaunchTest() {
    @Test
    fun aJoinRequestByCodeShowsAsPending() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "newhost", 0) }
        StandIns.backend.store.accounts.getValue(me.id).isHost = true
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Agency")
        type(activity, "ENTER CODE", "RAVI01")
        tap(activity, "Send join request")
        val texts = awaitText(activity, "⏳ Pending")
        assertTrue("texts on screen: $texts", "Ravi Talent" in texts)
    }
}
