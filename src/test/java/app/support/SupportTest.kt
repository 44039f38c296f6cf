/*
 * Tests support tickets through SupportViewModel, SupportListViewModel and SupportTicketViewModel
 * over AttachmentRepository. Each test signs up a new account first, so its ticket list starts
 * empty. The tests set view model state with uiState.update, then run an action helper such as
 * submitTicket or SendReplyAction by invoking it with the current coroutine scope. Attachments are
 * files in the cache dir passed as file Uris. The tests check that the backend serves their
 * contents back.
 */
package app.support

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.SupportApi
import app.StandIns
import app.datastore.SessionRepository
import app.remote.api.AttachmentRepository
import app.remote.api.AuthRepository
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Support tickets through the support view models and AttachmentRepository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val support = AttachmentRepository(StandIns.api(SupportApi::class.java, session), context)

    @Before
    fun signUp() = runBlocking<Unit> {
        // A new account per test means createAndListTickets can expect exactly one ticket in the
        // list.
        auth.updateProfile("", "Ticket-${System.nanoTime()}@backend.example", "secret-pass", "female", "2000-01-01", "IN", "Ticket", "")
    }

    private fun waitFor(check: () -> Boolean) {
        // Each try idles the main looper and then checks; 200 tries with 25 ms sleeps give about 5
        // seconds before the test fails.
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    /**
     * Writes the text into a cache-dir file and returns its file Uri, which is what the view
     * models accept as an attachment.
     */
    private fun file(name: String, text: String): Uri = Uri.fromFile(File(context.cacheDir, name).apply { writeText(text) })

    /** Creates a ticket through the new-ticket view model and returns its id. */
    private fun create(subject: String, message: String, attachment: Uri?): Int? = runBlocking {
        val vm = SupportViewModel(support)
        // The form fields are set directly on the state instead of through input handlers.
        vm.uiState.update { it.copy(subject = subject, message = message, attachment = attachment) }
        // submitTicket(vm) returns an action that is run in this runBlocking scope. createdId
        // stays null when nothing was created.
        submitTicket(vm)(this)
        vm.uiState.value.createdId
    }

    @Test
    fun createAndListTickets() {
        val id = create("Coins missing", "I bought 100 coins", file("receipt.txt", "paid"))!!
        // A blank subject is not sent, so createdId stays null and the list holds only the first
        // ticket.
        assertNull("a blank subject is not sent", create(" ", "no subject", null))
        val list = SupportListViewModel(support)
        waitFor { !list.readOnlyState.value.loading }
        val ticket = list.readOnlyState.value.tickets.single()
        assertEquals(id, ticket.id)
        assertEquals("Coins missing", ticket.subject)
        assertEquals("open", ticket.status)
    }

    @Test
    fun viewReplyCloseAndReopen() = runBlocking {
        val id = create("App crash", "It closes on start", file("log.txt", "stack trace"))!!
        val vm = SupportTicketViewModel(support)
        // Loads the ticket into the view model. Its single message is the one sent when the ticket
        // was created.
        ReopenTicketAction(vm, id)(this)
        val thread = vm.uiState.value.ticket!!.messages.single()
        assertEquals("It closes on start", thread.message)
        // The attachment comes back as a URL that serves the uploaded file's text.
        assertEquals("stack trace", java.net.URL(thread.attachment).readText())

        vm.uiState.update { it.copy(draft = "Still happening", attachment = file("shot.txt", "screen")) }
        SendReplyAction(vm)(this)
        // A sent reply clears the draft, and the reply is added after the first message.
        assertEquals("", vm.uiState.value.draft)
        assertEquals(listOf("It closes on start", "Still happening"), vm.uiState.value.ticket!!.messages.map { it.message })

        CloseTicketAction(vm)(this)
        assertTrue(vm.uiState.value.ticket!!.isClosed)
        assertEquals("Ticket closed. Thanks!", vm.uiState.value.toast)
        // Loading again after closing shows the ticket still closed, and the direct API read below
        // agrees.
        ReopenTicketAction(vm, id)(this)
        assertTrue(vm.uiState.value.ticket!!.isClosed)
        assertTrue((runBlocking { support.api.getSupportTicket(id) }.data!!.isClosed))
    }
}
