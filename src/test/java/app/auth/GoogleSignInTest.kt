/*
 * Launches MainActivity signed out and taps Continue with Google, with GoogleAccountStandIn
 * supplying or withholding the device account. With an account set, the test finds the backend
 * account made for that email, checks that the session is signed in as it, and checks its display
 * name. With none, the failure message shows and Sign in stays available.
 */
package app.auth

import app.StandIns
import app.awaitText
import app.launch
import app.tap
import com.evmeto.live.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.google.GoogleAccountStandIn

/** The welcome screen's "Continue with Google": the device's Google account's ID token, sent to auth/google. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest : SignedOutTest() {
    @After
    fun noGoogleAccount() {
        // Cleared after each test so an account set by one test is never seen by the next.
        GoogleAccountStandIn.account = null
    }

    @Test
    fun theDevicesGoogleAccountSignsInToANewAccount() {
        GoogleAccountStandIn.account = "gauri.g@gmail.example" to "Gauri"
        val activity = launch(MainActivity::class.java)
        tap(activity, "Continue with Google")
        // A lambda, so the lookup runs only after the main tabs show, by which point the account
        // exists.
        val gauri = { StandIns.backend.store.accounts.values.single { it.email == "gauri.g@gmail.example" } }
        assertOnMainTabsAs(activity) { gauri().id }
        assertEquals("Gauri", gauri().displayName)
    }

    @Test
    fun withNoGoogleAccountTheFailureShows() {
        val activity = launch(MainActivity::class.java)
        tap(activity, "Continue with Google")
        val texts = awaitText(activity, "No Google account on this device.")
        assertTrue("texts on screen: $texts", "No Google account on this device." in texts && "Sign in" in texts)
    }
}
