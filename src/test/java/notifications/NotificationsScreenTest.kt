package notifications

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.addNotification

/** Notifications from the main tabs' bell: a follow shows and a tap marks it read; the badge, mark all read, dismiss. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest : FromLaunchTest() {
    @Test
    fun aFollowShowsAndATapMarksItRead() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "followed", 0) }
        val store = StandIns.backend.store
        val meera = store.accounts.values.first { it.username == "meera" }
        // What the stand-in records when Meera follows this user.
        val follow = store.addNotification(me.id, "New follower", "Meera started following you.",
            buildJsonObject { put("type", "follow"); put("user_id", meera.id) }, "user_profile", meera.id.toString())
        val activity = launch(MainActivity::class.java)
        tap(activity, "Notifications")
        val shown = awaitText(activity, "Meera started following you.")
        assertTrue("texts on screen: $shown", "New follower" in shown)

        tap(activity, "Meera started following you.")
        repeat(100) { if (!follow.isRead) Thread.sleep(50) }
        assertTrue(follow.isRead)
        // Its target, Meera's profile, opens.
        assertTrue("ID ${meera.id}" in awaitText(activity, "ID ${meera.id}"))
    }

    @Test
    fun markAllReadThenDismissOne() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "notified", 0) }
        val store = StandIns.backend.store
        val first = store.addNotification(me.id, "Hello", "First news", null)
        val second = store.addNotification(me.id, "Hello", "Second news", null)
        val activity = launch(MainActivity::class.java)
        // The bell's badge counts the unread ones.
        assertTrue("2" in awaitText(activity, "2"))
        tap(activity, "Notifications")
        awaitText(activity, "Second news")
        tap(activity, "Mark all read")
        repeat(100) { if (!(first.isRead && second.isRead)) Thread.sleep(50) }
        assertTrue(first.isRead && second.isRead)

        tap(activity, "Dismiss")
        repeat(100) { if (store.notifications.count { it.userId == me.id } == 2) Thread.sleep(50) }
        assertEquals(1, store.notifications.count { it.userId == me.id })
    }

    /** The bell's badge counts the unread notifications of every page (21, a page holding 20) and follows their reading. */
    @Test
    fun theBadgeCountsEveryPageAndFollowsReads() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "manynews", 0) }
        repeat(21) { StandIns.backend.store.addNotification(me.id, "Hello", "News $it", null) }
        val activity = launch(MainActivity::class.java)
        assertTrue("21" in awaitText(activity, "21"))
        tap(activity, "Notifications")
        tap(activity, "Mark all read")
        // The button stays; the wait is for the reads to reach the stand-in.
        awaitTexts(activity) { StandIns.backend.store.notifications.none { it.userId == me.id && !it.isRead } }
        tap(activity, "Back")
        val shown = awaitTexts(activity) { "Search" in it && "21" !in it }
        assertTrue("texts on screen: $shown", "21" !in shown)
    }

    /** A live_room notification opens its room: the user joins it as a viewer. */
    @Test
    fun aLiveRoomNotificationOpensTheRoom() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "livenotified", 0) }
        val store = StandIns.backend.store
        val room = store.liveRooms.values.single { it.title == "Evening songs" }
        store.addNotification(me.id, "Asha is live", "Evening songs has started.", null, "live_room", room.id.toString())
        val activity = launch(MainActivity::class.java)
        tap(activity, "Notifications")
        awaitText(activity, "Evening songs has started.")
        tap(activity, "Evening songs has started.")
        awaitTexts(activity) { StandIns.backend.live.isWatching(room.id, me.id) }
        assertTrue(StandIns.backend.live.isWatching(room.id, me.id))
    }
}
