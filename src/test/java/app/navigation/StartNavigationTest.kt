package app.navigation

import androidx.datastore.preferences.core.edit
import api.ConversationApi
import app.StandIns
import app.FromLaunchTest
import app.awaitText
import app.datastore.SessionStoreHolder
import app.inject.AppComponentImpl
import app.launch
import app.push.Conversation
import app.remote.api.LiveApiHolder
import app.remote.api.signUpWithCoins
import app.result.ApiSuccess
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From launch: the splash leads to the welcome screen or, with a saved session, to the main tabs; a push target opens after it. */
@RunWith(RobolectricTestRunner::class)
class StartNavigationTest : FromLaunchTest() {
    @Test
    fun withNoSavedSessionTheSplashLeadsToTheWelcomeScreen() {
        runBlocking { SessionStoreHolder.getDataStore(app).edit { it.clear() } }
        val texts = awaitText(launch(MainActivity::class.java), "Let's get started")
        assertTrue("texts on screen: $texts", "Let's get started" in texts && "Party" !in texts)
    }

    @Test
    fun withASavedSessionTheSplashLeadsToTheMainTabs() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "starter", 0) }
        val texts = awaitText(launch(MainActivity::class.java), "Party")
        assertTrue("texts on screen: $texts", "Messages" in texts && "Let's get started" !in texts)
    }

    @Test
    fun aPushTargetOpensItsRouteOncePastTheSplash() {
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val conversation = runBlocking {
            signUpWithCoins(app, app.sessionRepository, "tapper", 0)
            val peer = StandIns.backend.store.accounts.values.first { it.username == "meera" }
            (chats.startConversation(peer.id) as ApiSuccess).data.id
        }
        // A push tap hands the target to the app's router before the activity shows anything.
        (app.generatedComponent() as AppComponentImpl).provider9.get().route(Conversation(conversation, "Meera Tap"))
        val texts = awaitText(launch(MainActivity::class.java), "Meera Tap")
        assertTrue("texts on screen: $texts", "Meera Tap" in texts)
    }
}
