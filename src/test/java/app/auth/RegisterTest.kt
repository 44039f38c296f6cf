/*
 * Runs registration from MainActivity's welcome screen. The helper picks a profile photo, fills in
 * email and password, goes on to the name and birth-date step, then continues. A new email must
 * end on the main tabs, with an account whose country and avatar the backend stored. An email
 * already registered must return the server's message with the first step's Next button showing
 * again.
 */
package app.auth

import android.app.Activity
import app.StandIns
import app.awaitText
import app.answerPick
import app.launch
import app.tap
import app.type
import com.evmeto.live.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registering from the welcome screen's "Create an account": photo and e-mail, then name and birthday. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : SignedOutTest() {
    /** From launch: the photo picked, [email] and a password, "Next", then Oviya born in 2000, "Continue". */
    private fun register(email: String): Activity {
        val activity = launch(MainActivity::class.java)
        tap(activity, "New here?  Create an account")
        tap(activity, "Add a profile photo")
        // Writes a small file into the cache directory and hands it back as the photo picker's
        // answer, so the form has a file to upload.
        answerPick(activity, File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        awaitText(activity, "Join Lumen Lounge")
        tap(activity, "Email")
        type(activity, "Email", email)
        type(activity, "Password", "oviya-pass-1")
        tap(activity, "Next")
        type(activity, "First name", "Oviya")
        type(activity, "Date of birth", "2000-05-17")
        tap(activity, "Continue")
        return activity
    }

    @Test
    fun aNewAccountWithItsPhotoLeadsToTheMainTabs() {
        val activity = register("oviya@backend.example")
        // A lambda, so the account is looked up only after the main tabs show.
        val oviya = { StandIns.backend.store.accounts.values.single { it.email == "oviya@backend.example" } }
        assertOnMainTabsAs(activity) { oviya().id }
        assertEquals("IN", oviya().country)
        // Only checks that the stored avatar URL points under /files/, i.e. that the picked photo
        // was stored by the backend.
        assertTrue("avatar: ${oviya().avatar}", oviya().avatar.orEmpty().contains("/files/"))
    }

    @Test
    fun anEmailAlreadyTakenSendsTheFormBackToItsFirstStep() {
        val activity = register("asha@backend.example")
        val texts = awaitText(activity, "The email has already been taken.")
        assertTrue("texts on screen: $texts", "The email has already been taken." in texts && "Next" in texts)
    }
}
