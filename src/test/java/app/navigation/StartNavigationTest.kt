package app.navigation

import app.StandIns
import app.awaitText
import app.launch
import com.evmeto.live.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From launch: with no saved session the splash leads to the welcome screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartNavigationTest {
    @Test
    fun withNoSavedSessionTheSplashLeadsToTheWelcomeScreen() {
        val activity = launch(MainActivity::class.java)
        val texts = awaitText(activity, "Let's get started")
        assertTrue("texts on screen: $texts", "Let's get started" in texts && "Home" !in texts)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandIns.backend
        }
    }
}
