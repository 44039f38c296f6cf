/*
 * Tests the data layer without any screens. AuthRepository calls AuthApi through a Retrofit client
 * built by StandIns, then the backend answers and the reply becomes an ApiResult. The client
 * shares a SessionRepository and an AppUpdateState with the tests, so they can check the saved
 * token after a sign-in and the update state after an HTTP 426. Error replies are checked for
 * their code, message and api code. The backend store's minimum version is changed for one test
 * and then put back.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import app.StandIns
import app.datastore.SessionRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data layer on its own: repository → Retrofit → the backend stand-in → ApiResult. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    /**
     * Passed into the client so a 426 reply is published where the test can read it.
     */
    private val updates = AppUpdateState()

    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session, updates), session, context)

    @Test
    fun signInSavesTheTokenThatLaterCallsCarry() = runBlocking {
        // signUp with a blank name and known credentials signs the existing user in.
        val signedIn = auth.signUp("", "asha@backend.example", "asha-pass")
        assertEquals("asha", (signedIn as ApiSuccess).data.user.username)
        assertTrue(auth.hasSavedToken())
        // auth/me answers only with the bearer token that AuthInterceptor adds.
        assertEquals("Asha", (auth.checkBanStatus() as ApiSuccess).data.displayName)
        // A new start reads the saved token back.
        assertEquals(signedIn.data.token, SessionRepository(context).restore())
    }

    @Test
    fun signUpMakesAnAccountThatSignsInWithItsPassword() = runBlocking {
        // updateProfile with an email and password creates the account and signs it in.
        val made = auth.updateProfile("", "nila@backend.example", "nila-pass", "female", "2001-04-09", "IN", "Nila", "")
        assertEquals("Nila", (made as ApiSuccess).data.user.displayName)
        assertEquals(made.data.user.id, (auth.signUp("", "nila@backend.example", "nila-pass") as ApiSuccess).data.user.id)
    }

    @Test
    fun anErrorBodyBecomesApiError() = runBlocking {
        // Read before the failed sign-in, to show that a refusal leaves the saved token alone.
        val saved = session.readToken()
        val wrong = auth.signUp("", "asha@backend.example", "not-her-password") as ApiError
        assertEquals(401, wrong.code)
        assertEquals("These credentials do not match our records.", wrong.message)
        assertEquals("invalid_credentials", wrong.apiCode)
        assertEquals(saved, session.readToken())
    }

    @Test
    fun http426PublishesAForcedUpdate() = runBlocking {
        // Raising the store's minimum version makes the backend answer 426.
        StandIns.backend.store.minVersionCode = 3
        try {
            assertEquals(426, (auth.signUp("", "asha@backend.example", "asha-pass") as ApiError).code)
            assertTrue(updates.updateStateFlow.value!!.forceUpdate)
        } finally {
            // Put back in finally, since the store is shared by every later test in the run.
            StandIns.backend.store.minVersionCode = 1
        }
    }
}
