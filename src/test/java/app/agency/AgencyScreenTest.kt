package app.agency

import app.FromLaunchTest
import app.awaitText
import app.launch
import app.remote.api.signUpHost
import app.tap
import app.type
import com.evmeto.live.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's agency, from the profile's "Agency" row: joining one by its code. */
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
        val texts = awaitText(activity, "⏳ Pending")
        assertTrue("texts on screen: $texts", "Ravi Talent" in texts)
    }
}
