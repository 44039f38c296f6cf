/*
 * Drives MainActivity's Messages tab while a LiveApiHolder over ConversationApi, on the app's own
 * session, sets up conversations and reads the server's copy. One test sends from the chat screen,
 * then polls until the message appears as sent by the signed-in account. A helper has a second
 * account write to a new reader, then signs the reader back in. Two tests use it: one checks that
 * opening the chat clears its unread mark, the other reports a message and deletes one's own
 * through long-press.
 */
package app.chat

import api.AuthApi
import api.ConversationApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.longPress
import app.remote.api.AuthRepository
import app.remote.api.LiveApiHolder
import app.remote.api.signUpWithCoins
import app.result.ApiSuccess
import app.tap
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat from the Messages tab: sending, reading (the unread mark goes), reporting and deleting a message. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : FromLaunchTest() {
    @Test
    fun aMessageSentInTheChatReachesTheConversation() {
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val (me, conversation) = runBlocking {
            // Signing up makes this account the session's user, so it is the one that starts the
            // conversation with the seeded account.
            val me = signUpWithCoins(app, app.sessionRepository, "chatter", 0)
            val meera = StandIns.backend.store.accounts.values.first { it.username == "meera" }
            me to (chats.startConversation(meera.id) as ApiSuccess).data.id
        }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Messages")
        tap(activity, "Meera")
        type(activity, "Message", "Hello from the chat")
        tap(activity, "Send")
        val sent = runBlocking {
            withTimeout(10_000) {
                // The first item on page 1 is the newest message. It is re-read every 50 ms, for
                // up to ten seconds, until its body matches the sent text.
                var newest = (chats.loadPage(conversation, 1) as ApiSuccess).data.data.firstOrNull()
                while (newest?.body != "Hello from the chat") {
                    delay(50)
                    newest = (chats.loadPage(conversation, 1) as ApiSuccess).data.data.firstOrNull()
                }
                newest
            }
        }
        assertEquals(me.id, sent.senderId)
        // The field was emptied by the tap, so the text on screen is the sent message in the chat.
        val shown = awaitText(activity, "Hello from the chat")
        assertTrue("texts on screen: $shown", "Hello from the chat" in shown)
    }

    /**
     * Signs up [readerName], has a new account send it "Hi there" in a new conversation, and signs the reader in
     * again; returns the conversation's id.
     */
    private fun messageFromAWriter(readerName: String): Int = runBlocking {
        val reader = signUpWithCoins(app, app.sessionRepository, readerName, 0)
        // The writer signs up after the reader, so the writer's session is the one that starts the
        // conversation and sends the message.
        signUpWithCoins(app, app.sessionRepository, "writer", 0)
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val conversation = (chats.startConversation(reader.id) as ApiSuccess).data.id
        chats.sendMessage(conversation, "text", "Hi there", null)
        // Signing the reader in again last makes the app launch as the reader.
        AuthRepository(StandIns.api(AuthApi::class.java, app.sessionRepository), app.sessionRepository, app)
            .signUp(null, reader.email!!, "$readerName-pass")
        conversation
    }

    @Test
    fun readingAChatTakesItsUnreadMarkAway() {
        val conversation = messageFromAWriter("reader")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Messages")
        assertTrue("Unread" in awaitText(activity, "Unread"))
        tap(activity, "Hi there")
        // Opening the chat marks it read on the server.
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val me = runBlocking { app.sessionRepository.currentUserId() }
        // A lambda, so each call refetches the conversation list and re-reads the unread flag for
        // the signed-in user.
        val unread = { runBlocking { (chats.fetchConversations() as ApiSuccess).data.data.single { it.id == conversation } }.hasUnread(me) }
        // Waits for both the chat screen (its Send button) and the server to mark the thread read.
        awaitTexts(activity) { "Send" in it && !unread() }
        assertFalse(unread())
        tap(activity, "Back")
        // Send gone and Hi there shown mean the list is back on screen; only then does a missing
        // Unread mark count.
        val texts = awaitTexts(activity) { "Send" !in it && "Hi there" in it && "Unread" !in it }
        assertFalse("texts on screen: $texts", "Unread" in texts)
    }

    @Test
    fun aMessageCanBeReportedAndOnesOwnDeleted() {
        val conversation = messageFromAWriter("moderator")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Messages")
        tap(activity, "Hi there")
        // Long-pressing the writer's message opens the menu with the Reason field and Report.
        longPress(activity, "Hi there")
        type(activity, "Reason", "rude")
        tap(activity, "Report")
        assertTrue("Report sent. Thank you." in awaitText(activity, "Report sent. Thank you."))
        type(activity, "Message", "Oops")
        tap(activity, "Send")
        // This time the reader's own message is long-pressed, so it can be deleted.
        longPress(activity, "Oops")
        tap(activity, "Delete")
        assertTrue("Message deleted" in awaitText(activity, "Message deleted"))
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        // The deleted message is still the newest entry on page 1, now flagged deleted.
        val newest = runBlocking { (chats.loadPage(conversation, 1) as ApiSuccess).data.data.first() }
        assertTrue(newest.deleted)
    }
}
