/*
 * Signs in through MainActivity's welcome screen, starting signed out as the base class arranges.
 * A helper fills the sign-in form for a seeded account with a given password. Tests check reaching
 * the main tabs, opening Go live without a second sign-in, and the server's message for a wrong
 * password. Others cover a saved token the backend has revoked, and resetting a forgotten password
 * with the mailed code.
 */
package app.auth

import android.app.Activity
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.tapSignedIn
import app.remote.api.signUpWithCoins
import app.tap
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in with e-mail and password from the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest : SignedOutTest() {
    /** From launch: the welcome screen's "Sign in", then Asha's e-mail with [password], then "Sign in". */
    private fun signInAsAsha(password: String): Activity {
        val activity = launch(MainActivity::class.java)
        // Sign in is tapped twice: first the welcome screen's button that opens the form, then the
        // form's own submit button below.
        tap(activity, "Sign in")
        type(activity, "Email", "asha@backend.example")
        type(activity, "Password", password)
        tap(activity, "Sign in")
        return activity
    }

    @Test
    fun theRightPasswordLeadsToTheMainTabs() {
        val activity = signInAsAsha("asha-pass")
        assertOnMainTabsAs(activity) { StandIns.backend.store.accounts.values.single { it.username == "asha" }.id }
    }

    @Test
    fun signedInInTheSameRunGoLiveNeedsNoSecondSignIn() {
        val activity = signInAsAsha("asha-pass")
        // Waiting for Party ensures the main tabs are up before Go live is tapped.
        awaitText(activity, "Party")
        tapSignedIn(activity, "Go live")
        val texts = awaitText(activity, "Live title")
        assertTrue("texts on screen: $texts", "Live title" in texts && "Sign in required" !in texts)
    }

    @Test
    fun aSavedSessionTheServerNoLongerKnowsStartsOnTheWelcomeScreen() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "revokedsession", 0) }
        // signUpWithCoins leaves a saved session. Its token is then revoked only on the backend,
        // so the app launches with a stored token the server no longer accepts.
        StandIns.backend.store.revokeToken(runBlocking { app.sessionRepository.readToken() }!!)
        val activity = launch(MainActivity::class.java)
        val texts = awaitText(activity, "Continue with Google")
        assertTrue("texts on screen: $texts", "Continue with Google" in texts && "Party" !in texts)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = signInAsAsha("not-her-pass")
        val texts = awaitText(activity, "These credentials do not match our records.")
        assertTrue("texts on screen: $texts", "These credentials do not match our records." in texts)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        val email = runBlocking { signUpWithCoins(app, app.sessionRepository, "forgetful", 0).email!! }
        // Clears the session that signUpWithCoins saved, so launch opens on the welcome screen.
        signedOut()
        val activity = launch(MainActivity::class.java)
        tap(activity, "Sign in")
        tap(activity, "Forgot password?")
        // Typed once the login form has left (both screens show while the route changes).
        awaitTexts(activity) { "Forgot password" in it && "Welcome back" !in it }
        type(activity, "Email", email)
        tap(activity, "Send code")
        // The code field shows once the server has mailed the code.
        awaitText(activity, "Code")
        // The backend's outbox is keyed by the lower-cased email, hence the lowercase() call;
        // getValue throws if no code was mailed.
        type(activity, "Code", StandIns.backend.store.outbox.getValue(email.lowercase()))
        type(activity, "New password", "new-pass-42")
        tap(activity, "Reset password")
        // Back on the login form, the new password signs in.
        awaitTexts(activity) { "Welcome back" in it && "Forgot password" !in it }
        type(activity, "Email", email)
        type(activity, "Password", "new-pass-42")
        tap(activity, "Sign in")
        val texts = awaitText(activity, "Party")
        assertTrue("texts on screen: $texts", "Messages" in texts)
    }
}
