package app.deleteaccount

import app.FromLaunchTest
import app.StandIns
import app.awaitTexts
import app.tap
import app.type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deleting the account from the settings (Profile tab -> More -> Settings -> Delete account). */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountScreenTest : FromLaunchTest() {
    @Test
    fun deletingTheAccountSignsItOut() {
        val activity = openSettings(app, "quitter")
        // The token is read before the delete, because the final check needs the token this
        // account had.
        val token = runBlocking { app.sessionRepository.readToken()!! }
        tap(activity, "Delete account")
        type(activity, "Reason (optional)", "Too busy")
        tap(activity, "Delete my account")
        // Waiting for "Delete my account" to be gone keeps the deletion form from counting as the
        // result.
        val texts = awaitTexts(activity) { "Delete my account" !in it && "Sign in" in it }
        assertTrue("texts on screen: $texts", "Sign in" in texts)
        assertNull(StandIns.backend.store.accountByToken(token))
    }
}
