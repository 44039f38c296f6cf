/*
 * Checks the theme mode two ways under Robolectric. SetModeCoroutine writes a mode through
 * AppearanceSettings, and a newly built ThemeModeStore over the same application context reads it
 * back with first(). AppTheme is composed in a ComponentActivity with the mode held in a Compose
 * mutableStateOf. Assigning that state recomposes the content, and the captured MaterialTheme
 * background is read only after the main looper has been idled.
 */
package app.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.datastore.SetModeCoroutine
import app.datastore.ThemeMode
import app.datastore.ThemeModeStore
import appearance.AppearanceSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The theme mode: saved through AppearanceSettings, read back from the store, and recolouring the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    /**
     * Every store in the first test is built over this one application context, so a second store
     * reading the value shows it was saved, not just held in memory.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theSavedModeIsReadBackAfterARestart() = runBlocking {
        val settings = AppearanceSettings(ThemeModeStore(context))
        // The assertion that follows relies on invoke having finished the write within this
        // runBlocking scope.
        SetModeCoroutine(settings, ThemeMode.DARK).invoke(this)
        // A new start builds a new store over the same saved preferences.
        assertEquals(ThemeMode.DARK, ThemeModeStore(context).theme.first())
        // Writing LIGHT after DARK shows that the saved value is overwritten, not only written
        // once.
        SetModeCoroutine(settings, ThemeMode.LIGHT).invoke(this)
        assertEquals(ThemeMode.LIGHT, ThemeModeStore(context).theme.first())
    }

    @Test
    fun switchingTheModeRecoloursTheApp() {
        val mode = mutableStateOf(ThemeMode.LIGHT)
        // Stays Unspecified until the first composition runs the content lambda, which overwrites
        // it on every recomposition.
        var background = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(mode.value) { background = MaterialTheme.colorScheme.background }
        }
        // Robolectric's main looper has to be advanced before the first composition and frame run;
        // 100 ms gives them time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The light colour is only asserted to differ from NightBackground, so it is kept for the
        // final comparison.
        val light = background
        assertNotEquals(NightBackground, light)

        // Writing the state schedules a recomposition with DARK, and the capture lambda then
        // stores the dark background.
        mode.value = ThemeMode.DARK
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(NightBackground, background)

        // Going back to LIGHT must restore exactly the colour captured first.
        mode.value = ThemeMode.LIGHT
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(light, background)
    }
}
