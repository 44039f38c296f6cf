/*
 * Tests chat below the UI. A LiveApiHolder over ConversationApi makes direct calls, and
 * ChatViewModel and ConversationViewModel hold screen state. All of them share one
 * SessionRepository, whose account changes with each newUser or signIn call. Direct calls cover
 * starting a conversation twice, paging 25 messages, and reporting and deleting. The view-model
 * test sends as one account, then signs in as the other to find the message unread in the inbox
 * and read once opened.
 */
package app.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.ConversationApi
import api.UserApi
import app.StandIns
import app.datastore.SessionRepository
import app.remote.api.AuthRepository
import app.remote.api.FollowRepository
import app.remote.api.LiveApiHolder
import app.remote.api.UserResolver
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Chat through LiveApiHolder and the chat view models, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, session))
    private val resolver = UserResolver(FollowRepository(StandIns.api(UserApi::class.java, session), session))

    /** Registers (and signs in) a fresh account; returns its id and email. */
    private fun newUser(name: String): Pair<Int, String> = runBlocking {
        // The nanoTime suffix keeps each email unused, so the same name can be registered more
        // than once.
        val email = "$name-${System.nanoTime()}@backend.example"
        (auth.updateProfile("", email, "secret-pass", "female", "2000-01-01", "IN", name, "") as ApiSuccess).data.user.id to email
    }

    /**
     * Every account from newUser has the same password, so signing in needs only the email.
     */
    private fun signIn(email: String) = runBlocking { auth.signUp(null, email, "secret-pass") }

    /**
     * Makes up to 200 tries 25 ms apart, about five seconds. It idles the main looper before each
     * check so view-model work posted there runs.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    @Test
    fun startingTwiceOpensTheSameConversation() = runBlocking {
        val (peer, _) = newUser("Peer")
        // The account created last is the one signed in, so it starts the conversations below.
        val (me, _) = newUser("Starter")
        val first = (chats.startConversation(peer) as ApiSuccess).data
        assertEquals(first.id, (chats.startConversation(peer) as ApiSuccess).data.id)
        assertEquals("Peer", first.title(me))
        // Starting a conversation with oneself is refused with code 422.
        assertEquals(422, (chats.startConversation(me) as ApiError).code)
    }

    @Test
    fun aSentMessageReachesTheOtherChatAndReadingClearsUnread() {
        val (reader, readerEmail) = newUser("Reader")
        val (writer, _) = newUser("Writer")
        val conversationId = runBlocking { (chats.startConversation(reader) as ApiSuccess).data.id }
        // The writer sends from the chat screen's view model.
        val writerChat = ChatViewModel(chats, session)
        writerChat.openConversation(conversationId)
        waitFor { !writerChat.uiState.value.loading }
        // SendMessage trims the body, so the state holds it without the surrounding spaces. It is
        // checked without waiting, so the state must already be updated when the call returns.
        runBlocking { SendMessage(writerChat, "  hello there ")() }
        assertEquals(listOf("hello there"), writerChat.uiState.value.messages.map { it.body })

        // The reader's inbox lists it as unread, with the writer as its peer.
        signIn(readerEmail)
        val inbox = ConversationViewModel(chats, session, resolver)
        waitFor { !inbox.uiState.value.loading }
        val conversation = inbox.uiState.value.items.single()
        assertEquals(writer, conversation.peer(reader)!!.id)
        assertEquals("hello there", conversation.lastMessage!!.body)
        assertTrue(conversation.hasUnread(reader))

        // Opening the chat shows the message and marks the thread read.
        val readerChat = ChatViewModel(chats, session)
        readerChat.openConversation(conversationId)
        waitFor { readerChat.uiState.value.messages.isNotEmpty() }
        assertEquals(writer, readerChat.uiState.value.messages.single().senderId)
        // Polls the server's list until the reader's unread flag clears after the chat was opened.
        waitFor {
            runBlocking { (chats.fetchConversations() as ApiSuccess).data.data.single().hasUnread(reader) } == false
        }
        // The inbox keeps its first load until reload(). The reload's end is marked by refreshing,
        // not loading.
        inbox.reload()
        waitFor { !inbox.uiState.value.refreshing }
        assertFalse(inbox.uiState.value.items.single().hasUnread(reader))
    }

    @Test
    fun pagingReportAndDelete() = runBlocking {
        val (peer, _) = newUser("Talker")
        newUser("Chatter")
        val id = (chats.startConversation(peer) as ApiSuccess).data.id
        // 25 messages span two pages: page 1 starts with the newest, message 24, page 2 ends with
        // the oldest, message 0, and lastPage is 2.
        repeat(25) { chats.sendMessage(id, "text", "message $it", null) }
        val newest = (chats.loadPage(id, 1) as ApiSuccess).data
        assertEquals("message 24", newest.data.first().body)
        assertEquals(2, newest.meta!!.lastPage)
        assertEquals("message 0", (chats.loadPage(id, 2) as ApiSuccess).data.data.last().body)

        val last = newest.data.first().id
        assertTrue(chats.sendReport(last, "abuse") is ApiSuccess)
        // A report the server refuses says so, not that it was sent.
        val reporter = ChatViewModel(chats, session)
        // The report targets id 0, which the server rejects. The view model's toast must then
        // carry the server's error, not a success note.
        SendReport(reporter, 0, "abuse")()
        assertEquals("Message not found.", reporter.uiState.value.toast)
        assertTrue(chats.deleteMessage(last) is ApiSuccess)
        // Deletion keeps the message in place, flagged deleted with its body set to null.
        val after = (chats.loadPage(id, 1) as ApiSuccess).data.data.first()
        assertTrue(after.deleted)
        assertEquals(null, after.body)
        // A body of one space is refused with the server's required-field message.
        assertEquals("The content field is required.", (chats.sendMessage(id, "text", " ", null) as ApiError).message)
    }
}
