/*
 * Checks where the app goes from a cold launch of MainActivity under Robolectric: to the welcome
 * screen when the session store is empty, to the main tabs after a sign-up, and to a pushed
 * conversation. The push case feeds a hand-built click event to NotificationClickListener before
 * launch, then waits for the push title on screen. The private proxy helpers build that event from
 * java.lang.reflect.Proxy, so no OneSignal runtime is needed.
 */
package app.navigation

import androidx.datastore.preferences.core.edit
import api.ConversationApi
import app.StandIns
import app.FromLaunchTest
import app.awaitText
import app.datastore.SessionStoreHolder
import app.launch
import app.push.NotificationClickListener
import app.remote.api.LiveApiHolder
import app.remote.api.signUpWithCoins
import app.result.ApiSuccess
import com.evmeto.live.MainActivity
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** From launch: the splash leads to the welcome screen or, with a saved session, to the main tabs; a push target opens after it. */
@RunWith(RobolectricTestRunner::class)
class StartNavigationTest : FromLaunchTest() {
    @Test
    fun withNoSavedSessionTheSplashLeadsToTheWelcomeScreen() {
        // Clearing every preference in the session DataStore removes any session left by earlier
        // work, so the splash must take the no-session path.
        runBlocking { SessionStoreHolder.getDataStore(app).edit { it.clear() } }
        val texts = awaitText(launch(MainActivity::class.java), "Let's get started")
        // Checking that "Party" is absent shows the splash did not also reach the main tabs.
        assertTrue("texts on screen: $texts", "Let's get started" in texts && "Party" !in texts)
    }

    @Test
    fun withASavedSessionTheSplashLeadsToTheMainTabs() {
        // Signing up first is how this test has a session in place when the splash reads it.
        runBlocking { signUpWithCoins(app, app.sessionRepository, "starter", 0) }
        val texts = awaitText(launch(MainActivity::class.java), "Party")
        assertTrue("texts on screen: $texts", "Messages" in texts && "Let's get started" !in texts)
    }

    @Test
    fun aTappedPushOpensItsRouteOncePastTheSplash() {
        // The client shares app.sessionRepository, so the conversation is started as the user who
        // signs up below.
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val conversation = runBlocking {
            signUpWithCoins(app, app.sessionRepository, "tapper", 0)
            // first throws if the store holds no account named "meera", so that account must exist
            // before this test.
            val peer = StandIns.backend.store.accounts.values.first { it.username == "meera" }
            (chats.startConversation(peer.id) as ApiSuccess).data.id
        }
        // A push tap, as OneSignal hands it to the app's listener, before the activity shows anything.
        NotificationClickListener(app.push).onClick(pushTap(JSONObject().put("conversation_id", conversation), "Meera Tap"))
        // The launch comes after the tap has been handed over, so the route must wait until the
        // splash is done; the screen is expected to show the push title.
        val texts = awaitText(launch(MainActivity::class.java), "Meera Tap")
        assertTrue("texts on screen: $texts", "Meera Tap" in texts)
    }

    /** A tapped push with [data] as its additional data and [title]; nothing else of it is read. */
    private fun pushTap(data: JSONObject, title: String): INotificationClickEvent {
        // Every other method answers null, so nothing may call one with a primitive return type,
        // since Proxy cannot unbox null.
        val notification = proxy<INotification> { name -> if (name == "getAdditionalData") data else if (name == "getTitle") title else null }
        val result = proxy<INotificationClickResult> { null }
        // Any method other than getNotification, getResult included, gets the result proxy.
        return proxy { name -> if (name == "getNotification") notification else result }
    }

    /**
     * The handler passes only the method name on, so answers can't depend on arguments; reified T
     * supplies both the interface and its class loader.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
