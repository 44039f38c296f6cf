/*
 * Tests search from launch. It signs an account into the app's session, opens MainActivity, taps
 * the Search shortcut, types "Ash", and waits for the seeded host's handle. The assertion message
 * prints every text on screen so a failure shows what was found.
 */
package app.search

import app.FromLaunchTest
import app.awaitText
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search from the main tabs' shortcut: what is typed is searched and the matching host shows. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : FromLaunchTest() {
    @Test
    fun typingANameShowsTheMatchingHost() {
        // signUpWithCoins suspends, so runBlocking is needed here; it runs before launch so the
        // activity finds the session already set.
        runBlocking { signUpWithCoins(app, app.sessionRepository, "seeker", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Search")
        type(activity, "Search people and rooms", "Ash")
        // awaitText waits until "@asha" shows and returns the texts on screen, which are then
        // checked for the Hosts heading and the name.
        val found = awaitText(activity, "@asha")
        assertTrue("texts on screen: $found", "Hosts" in found && "Asha" in found)
    }
}
