package app.deleteaccount

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.closeLaunched
import app.datastore.ThemeMode
import app.datastore.ThemeModeStore
import app.launch
import app.remote.api.signUpWithCoins
import app.scrollTo
import app.tap
import app.type
import appearance.AppearanceSettings
import com.evmeto.live.EvmeTo
import com.evmeto.live.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From launch, signed up as [name]: the Profile tab, its "More", then "Settings". */
internal fun openSettings(app: EvmeTo, name: String): Activity {
    runBlocking { signUpWithCoins(app, app.sessionRepository, name, 0) }
    val activity = launch(MainActivity::class.java)
    tap(activity, "Profile")
    tap(activity, "More")
    tap(activity, "Settings")
    awaitText(activity, "Appearance")
    return activity
}

/** The settings, reached from the own profile's options: the theme mode, changing the password, the legal pages and
 * signing out. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : FromLaunchTest() {
    @Test
    fun aThemeModeChosenInTheSettingsIsKeptAfterARestart() {
        val activity = openSettings(app, "night-owl")
        tap(activity, "Dark")
        val saved = { runBlocking { ThemeModeStore(app).theme.first() } }
        awaitTexts(activity) { saved() == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, saved())
        closeLaunched()
        // Started again, the app's theme reads the saved mode back.
        val restarted = launch(MainActivity::class.java)
        awaitText(restarted, "Party")
        val theme = ViewModelProvider(restarted as MainActivity)[AppearanceSettings::class.java]
        awaitTexts(restarted) { theme.uiState.value == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, theme.uiState.value)
    }

    @Test
    fun signingOutLeadsToTheWelcomeScreen() {
        val activity = openSettings(app, "leaver")
        val token = runBlocking { app.sessionRepository.readToken()!! }
        tap(activity, "Sign out")
        tap(activity, "Sign out")
        val texts = awaitTexts(activity) { "Appearance" !in it && "Sign in" in it }
        assertTrue("texts on screen: $texts", "Sign in" in texts)
        assertNull(runBlocking { app.sessionRepository.currentUserId() })
        assertNull(StandIns.backend.store.accountByToken(token))
    }

    @Test
    fun changingThePasswordFromTheSettings() {
        val activity = openSettings(app, "careful")
        tap(activity, "Change password")
        type(activity, "Current password", "careful-pass")
        type(activity, "New password", "changed-pass")
        type(activity, "Confirm new password", "changed-typo")
        assertTrue("Passwords do not match" in awaitText(activity, "Passwords do not match"))
        type(activity, "Confirm new password", "changed-pass")
        tap(activity, "Update password")
        awaitTexts(activity) { "Appearance" in it && "Update password" !in it }
        val me = runBlocking { app.sessionRepository.currentUserId()!! }
        assertEquals("changed-pass", StandIns.backend.store.accounts.getValue(me).password)
    }

    @Test
    fun theTermsOpenFromTheSettings() {
        val activity = openSettings(app, "reader-of-terms")
        tap(activity, "Terms & conditions")
        // The server's title of the page (the screen's own fallback is "Terms of Service").
        assertTrue("Terms & Conditions" in awaitText(activity, "Terms & Conditions"))
    }

    /** The app config's social links (app-config at the start) show in the settings; a tap opens the link. */
    @Test
    fun theAppConfigsSocialLinksShowInTheSettings() {
        val activity = openSettings(app, "socials-follower")
        val shown = scrollTo(activity, "Website")
        assertTrue("texts on screen: $shown", "Follow us" in shown && "Website" in shown)
        tap(activity, "Website")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://backend.example/", opened.dataString)
    }

    /** A server that no longer serves this version (HTTP 426) gets the forced-update dialog, which can't be put off. */
    @Test
    fun anAppTooOldForTheServerMustUpdate() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "outdated", 0) }
        val store = StandIns.backend.store
        val min = store.minVersionCode
        store.minVersionCode = 3
        try {
            val activity = launch(MainActivity::class.java)
            val shown = awaitText(activity, "Please update the app to continue")
            assertTrue("texts on screen: $shown", "Please update the app to continue" in shown && "Update" in shown && "Later" !in shown)
            // "Update" opens the update URL that the 426 reply carries.
            tap(activity, "Update")
            assertEquals("https://backend.example/app", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            store.minVersionCode = min
        }
    }
}
