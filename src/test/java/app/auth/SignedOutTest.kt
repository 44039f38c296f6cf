package app.auth

import androidx.datastore.preferences.core.edit
import android.app.Activity
import app.FromLaunchTest
import app.awaitText
import app.datastore.SessionStoreHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before

/** A from-launch test that starts with no saved session, so the app opens on the welcome screen. */
abstract class SignedOutTest : FromLaunchTest() {
    @Before
    fun signedOut() = runBlocking {
        SessionStoreHolder.getDataStore(app).edit { it.clear() }
        Unit
    }

    /** The main tabs show, signed in as the account [userId] gives once they show. */
    protected fun assertOnMainTabsAs(activity: Activity, userId: () -> Int) {
        val texts = awaitText(activity, "Party")
        assertTrue("texts on screen: $texts", "Messages" in texts)
        assertEquals(userId(), runBlocking { app.sessionRepository.currentUserId() })
    }
}
