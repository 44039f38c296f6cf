/*
 * Runs the Go live flow from MainActivity's launch. Each test signs up either a host with
 * signUpHost or a plain account with signUpWithCoins, reaches "Go live" through tapSignedIn, then
 * checks the screen's texts against what StandIns.backend.live or the beauty DataStore recorded.
 * The @After hook ends any live a test left open, so its rooms don't carry into the next test.
 */
package app.live

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.tapSignedIn
import app.remote.api.signUpHost
import app.remote.api.signUpWithCoins
import app.tap
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.beauty.BeautySettings
import app.datastore.BeautyStoreHolder.beautyStore
import app.datastore.PreferenceKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Going live from the bottom bar's "Go live": a host sets up a room with a title and category; anyone else meets the host gate. */
@RunWith(RobolectricTestRunner::class)
class GoLiveScreenTest : FromLaunchTest() {
    @After
    fun endLives() = endLivesLeftOpen(app)

    /** The setup's "Effects" saves the glow preset the camera starts the live with. */
    @Test
    fun aGlowPresetChosenBeforeGoingLiveIsSaved() {
        signUpHost(app, "glowhost", 0)
        val activity = launch(MainActivity::class.java)
        // awaitText returns the texts even if the popup never shows within 10 000 ms, so Close is
        // tapped only when the popup is there.
        if ("Announcement" in awaitText(activity, "Announcement", 10_000)) tap(activity, "Close")
        tapSignedIn(activity, "Go live")
        tap(activity, "Effects")
        tap(activity, "Natural glow")
        // Each call blocks for the first value of the store's data flow. Used in the wait, it
        // holds the test until the save has landed, not just until the label changes.
        val smoothness = { runBlocking { app.beautyStore.data.first()[PreferenceKeys.smoothnessKey] } }
        val shown = awaitTexts(activity) { "Glow on" in it && smoothness() == BeautySettings.ENABLED_PRESET.smoothness }
        assertTrue("texts on screen: $shown", "Glow on" in shown)
        val saved = runBlocking { app.beautyStore.data.first() }
        // Both the enabled flag and the smoothness are compared as one pair.
        assertEquals(true to BeautySettings.ENABLED_PRESET.smoothness, saved[PreferenceKeys.enabledKey] to saved[PreferenceKeys.smoothnessKey])
    }

    @Test
    fun aHostSetsUpARoomWithItsTitleAndCategory() {
        val me = signUpHost(app, "golivehost", 0)
        val activity = launch(MainActivity::class.java)
        tapSignedIn(activity, "Go live")
        type(activity, "Live title", "Friday beats")
        tap(activity, "Music")
        tap(activity, "Start live")
        val live = StandIns.backend.live
        // Waits until the backend records a room set up by this host.
        val shown = awaitTexts(activity) { live.roomsSetUpBy(me.id).isNotEmpty() }
        // Seed-home's category 1 is "Music".
        assertEquals(
            "texts on screen: $shown",
            listOf("Friday beats" to 1),
            live.roomsSetUpBy(me.id).map { (room, categoryId, _) -> room.title to categoryId },
        )
        // The room opens as host in the setup's place.
        val texts = awaitTexts(activity) { "Start live" !in it && "Live title" !in it }
        assertTrue("texts on screen: $texts", "Start live" !in texts && "Live title" !in texts)
        // Opened as host, the room starts (live/start).
        awaitTexts(activity) { live.roomsSetUpBy(me.id).single().third == "live" }
        assertEquals("live", live.roomsSetUpBy(me.id).single().third)
    }

    @Test
    fun aHostBlockedFromGoingLiveIsToldForHowLong() {
        val account = signUpHost(app, "goliveblocked", 0)
        // The ban ends 7200 s from now, written as Instant text truncated to whole seconds. 7200 s
        // is the 2 h 0 m the notice shows.
        account.liveBannedUntil = Instant.now().plusSeconds(7200).truncatedTo(ChronoUnit.SECONDS).toString()
        // The reason code "no_face" appears in the notice as "(no face)".
        account.liveBanReason = "no_face"
        val activity = launch(MainActivity::class.java)
        tapSignedIn(activity, "Go live")
        type(activity, "Live title", "Too soon")
        val notice = "You can't go live yet — 2h 0m left on your block (no face)."
        val texts = awaitText(activity, notice)
        assertTrue("texts on screen: $texts", notice in texts)
        // The button stays off: a tap can't press it, and nothing is set up.
        assertThrows(AssertionError::class.java) { tap(activity, "Start live", 1_000) }
        assertEquals(emptyList<Any>(), StandIns.backend.live.roomsSetUpBy(account.id))
    }

    @Test
    fun someoneWhoIsNotAHostMeetsTheHostGate() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "golivefan", 0) }
        val activity = launch(MainActivity::class.java)
        tapSignedIn(activity, "Go live")
        // A plain account gets the gate's text and its "Apply now" instead of the setup form.
        val texts = awaitText(activity, "Become a host to go live")
        assertTrue("texts on screen: $texts", "Become a host to go live" in texts && "Apply now" in texts)
    }
}
