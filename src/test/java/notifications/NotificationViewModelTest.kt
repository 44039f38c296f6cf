/*
 * Builds a fresh receiver and sender through the auth API, has the sender follow and message the
 * receiver, then signs the receiver in again. NotificationViewModel then lists the receiver's two
 * notifications. NotificationClickAction is checked for routing each item to its callback, and
 * reading is checked both in the view model's state and in the backend data fetched directly
 * through the API. waitFor pumps the main looper between checks, because the view model loads and
 * marks items read asynchronously.
 */
package notifications

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.ConversationApi
import api.NotificationApi
import api.UserApi
import app.StandIns
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.remote.api.AuthRepository
import app.remote.api.FollowRepository
import app.remote.api.LiveApiHolder
import app.remote.api.NotificationRepository
import app.remote.api.UserFetchCall
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Notifications: a follow and a message notify their receiver, who lists, opens and reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val users = FollowRepository(StandIns.api(UserApi::class.java, session), session)
    private val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, session))
    private val notifications = NotificationRepository(StandIns.api(NotificationApi::class.java, session))

    /**
     * Up to 200 rounds of idling the main looper, checking and sleeping 25 ms, about 5 s in all,
     * before failing.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    /** A fresh receiver, whom a fresh sender follows and messages; the receiver is signed in again at the end. */
    private fun followedAndMessaged(): Int = runBlocking {
        // nanoTime keeps the emails unique, since accounts persist in the shared backend between
        // tests and runs.
        val email = "Receiver-${System.nanoTime()}@backend.example"
        val receiver = (auth.updateProfile("", email, "secret-pass", "female", "2000-01-01", "IN", "Receiver", "") as ApiSuccess).data.user.id
        val sender = (auth.updateProfile("", "Sender-${System.nanoTime()}@backend.example", "secret-pass", "male", "2000-01-01", "IN", "Sender", "")
            as ApiSuccess).data.user.id
        // The result is discarded; the follow matters only for the notification it creates,
        // checked later.
        safeApiCall { UserFetchCall(users, receiver)() }
        val conversation = (chats.startConversation(receiver) as ApiSuccess).data.id
        chats.sendMessage(conversation, "text", "Hi!", null)
        // Signing in with the receiver's credentials makes the receiver's session current, so the
        // view model lists the receiver's notifications.
        auth.signUp(null, email, "secret-pass")
        sender
    }

    @Test
    fun theListShowsAFollowAndAMessageAndATapOpensItsTarget() {
        val sender = followedAndMessaged()
        val vm = NotificationViewModel(notifications)
        waitFor { !vm.state.value.loading }
        // Destructuring expects exactly this order: the message, sent after the follow, comes
        // first.
        val (message, follow) = vm.state.value.items
        assertEquals("Hi!", message.body)
        assertEquals("New follower", follow.title)
        assertTrue(vm.state.value.items.none { it.isRead })

        var opened: Int? = null
        // The follow routes to the second callback, which receives the follower's user id; the
        // other callbacks must not be the ones reached.
        NotificationClickAction(vm, follow, {}, { opened = it }, { _, _ -> }, {})()
        assertEquals(sender, opened)
        var chat: String? = null
        // A message routes to the chat callback with the conversation id from its data and the
        // sender's name as peer.
        NotificationClickAction(vm, message, {}, {}, { id, peer -> chat = "$id/$peer" }, {})()
        assertEquals("${message.data!!["conversation_id"]}/Sender", chat)
        // Opening items marks them read asynchronously, so the test waits for the state to catch
        // up.
        waitFor { vm.state.value.items.all { it.isRead } }
        // The stand-in's data has them read too.
        val stored = runBlocking { notifications.api.getNotifications(1) }.data
        assertTrue(stored.all { it.isRead })
    }
}
