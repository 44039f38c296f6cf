package app.chat

import api.ConversationApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.launch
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat from the Messages tab: the conversation opens and a message typed and sent reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : FromLaunchTest() {
    @Test
    fun aMessageSentInTheChatReachesTheConversation() {
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val (me, conversation) = runBlocking {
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
}
