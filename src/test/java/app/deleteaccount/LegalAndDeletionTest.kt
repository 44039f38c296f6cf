package app.deleteaccount

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AccountDeletionApi
import api.AuthApi
import api.LegalApi
import app.StandIns
import app.datastore.SessionRepository
import app.push.PushManager
import app.push.PushRouter
import app.remote.api.ApiClient
import app.remote.api.AuthRepository
import app.remote.api.LegalRepository
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Legal pages and account deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalAndDeletionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    /**
     * The auth repository is built over the same session the API client uses, so hasSavedToken at
     * the end reads what the deletion left.
     */
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)

    private fun waitFor(check: () -> Boolean) {
        // Each round runs the main looper's pending tasks before checking. Up to 200 rounds with
        // 25 ms sleeps are tried, and it fails with "timed out" if the check never holds.
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    @Test
    fun theTermsAndThePrivacyPolicyShow() {
        val vm = LegalViewModel(LegalRepository(StandIns.api(LegalApi::class.java, session)))
        vm.load(LegalKind.TERMS)
        // Waiting on both the slug and loading keeps an earlier page or a half-finished load from
        // passing.
        waitFor { vm.uiState.value.page?.slug == "terms-conditions" && !vm.uiState.value.loading }
        assertEquals("Terms & Conditions", vm.uiState.value.page!!.title)
        vm.load(LegalKind.PRIVACY)
        // The terms page is still in the state after the second load, so only the privacy slug
        // shows the new page has arrived.
        waitFor { vm.uiState.value.page?.slug == "privacy-policy" && !vm.uiState.value.loading }
        assertTrue(vm.uiState.value.page!!.content.contains("deleted"))
    }

    @Test
    fun aDeletionRequestSignsTheAccountOut() = runBlocking {
        val email = "Leaving-${System.nanoTime()}@backend.example"
        // The email is unique for each run because of nanoTime. The cast throws if the call did
        // not succeed, which stops the test before deletion.
        auth.updateProfile("", email, "secret-pass", "female", "2000-01-01", "IN", "Leaving", "") as ApiSuccess
        val vm = DeleteAccountViewModel(ApiClient(StandIns.api(AccountDeletionApi::class.java, session)), auth,
            PushManager(context, session, auth, PushRouter()))
        vm.uiState.value = vm.uiState.value.copy(reason = "  Too busy  ")
        LogoutAction(vm)
        // Three things must hold afterwards: the state is marked deleted, it carries no error, and
        // no token is left saved.
        assertTrue(vm.uiState.value.deleted)
        assertNull(vm.uiState.value.error)
        assertTrue(!auth.hasSavedToken())
    }
}
