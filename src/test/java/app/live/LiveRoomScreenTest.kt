package app.live

import app.CoroutineClock
import app.beauty.AgoraEventHandler
import app.inject.AppComponentImpl
import io.agora.rtc2.IRtcEngineEventHandler
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.callAs
import app.launch
import app.remote.api.signUpHost
import app.remote.api.signUpWithCoins
import app.scrollTo
import app.tap
import app.tapSignedIn
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.datastore.BeautyStoreHolder.beautyStore
import app.datastore.PreferenceKeys
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import androidx.test.platform.app.InstrumentationRegistry
import com.evmeto.live.data.realtime.LiveStreamService

/** Watching a live room from Home: joining, the chat, likes, the viewer list and leaving. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomScreenTest : FromLaunchTest() {
    @After
    fun endLives() = endLivesLeftOpen(app)

    private val live get() = StandIns.backend.live
    private val seededRoom get() = StandIns.backend.store.liveRooms.values.single { it.title == "Evening songs" }

    /** Signs up [name] (with [coins]), opens Home and taps the seeded room "Evening songs". */
    private fun enterRoom(name: String, coins: Long = 0): Pair<Int, android.app.Activity> {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, name, coins) }
        val activity = launch(MainActivity::class.java)
        // Rooms other tests left live may list above it.
        awaitText(activity, "Announcement")
        tap(activity, "Close")
        scrollTo(activity, "Evening songs")
        tap(activity, "Evening songs")
        return me.id to activity
    }

    @Test
    fun aViewerJoinsFromHomeAndChats() {
        val (me, activity) = enterRoom("roomwatcher")
        val room = seededRoom
        val joined = awaitTexts(activity) { "Say something…" in it && live.isWatching(room.id, me) }
        assertTrue("texts on screen: $joined", "Say something…" in joined && live.isWatching(room.id, me))
        type(activity, "Say something…", "Hello Asha")
        tap(activity, "Send")
        val texts = awaitTexts(activity) { t -> t.any { it.endsWith(": Hello Asha") } }
        assertTrue("texts on screen: $texts", texts.any { it.endsWith(": Hello Asha") })
        val username = StandIns.backend.store.accounts.getValue(me).username
        assertEquals(listOf("$username: Hello Asha"), live.messagesIn(room.id).filter { it.startsWith("$username:") })
    }

    @Test
    fun aViewerLikesTheRoom() {
        val (me, activity) = enterRoom("roomliker")
        val room = seededRoom
        awaitTexts(activity) { "Like" in it && live.isWatching(room.id, me) }
        val before = live.likesOf(room.id)
        tap(activity, "Like")
        awaitTexts(activity, 5_000) { live.likesOf(room.id) > before }
        assertEquals(before + 1, live.likesOf(room.id))
    }

    @Test
    fun theViewerListShowsWhoIsInTheRoom() {
        val (me, activity) = enterRoom("roomlister")
        val room = seededRoom
        awaitTexts(activity) { live.isWatching(room.id, me) }
        tap(activity, "Viewers")
        val texts = awaitTexts(activity) { "roomlister" in it }
        assertTrue("texts on screen: $texts", "roomlister" in texts)
        assertTrue(live.isWatching(room.id, me))
    }

    @Test
    fun aViewerLeavesTheRoom() {
        val (me, activity) = enterRoom("roomleaver")
        val room = seededRoom
        awaitTexts(activity) { "Say something…" in it && live.isWatching(room.id, me) }
        tap(activity, "Close")
        val texts = awaitTexts(activity) { "Say something…" !in it && !live.isWatching(room.id, me) }
        assertTrue("texts on screen: $texts", "Say something…" !in texts)
        assertFalse(live.isWatching(room.id, me))
    }

    @Test
    fun aHostEndsTheLiveAndSeesItsSummary() {
        val (me, _, activity) = goLive("roomender", "Closing time")
        // The room opens as host and starts: live/start lists it as live.
        assertEquals("live", live.roomsSetUpBy(me.id).single().third)
        // The live badge counts the time since the start: under a minute so far.
        val badge = awaitTexts(activity) { texts -> texts.any { Regex("0:\\d\\d").matches(it) } }
        assertTrue("texts on screen: $badge", badge.any { Regex("0:\\d\\d").matches(it) })
        tap(activity, "Close")
        awaitText(activity, "Leave room?")
        tap(activity, "Leave")
        val summary = awaitText(activity, "Live summary")
        assertTrue("texts on screen: $summary", "Live summary" in summary && "Duration" in summary)
        awaitTexts(activity, 5_000) { live.roomsSetUpBy(me.id).single().third == "ended" }
        assertEquals("ended", live.roomsSetUpBy(me.id).single().third)
        tap(activity, "Done")
        val after = awaitTexts(activity) { "Live summary" !in it && "Say something…" !in it }
        assertTrue("texts on screen: $after", "Live summary" !in after && "Say something…" !in after)
    }

    @Test
    fun tappingOnesOwnChatLineSaysThatsYou() {
        val (me, activity) = enterRoom("roomselfie")
        awaitTexts(activity) { "Say something…" in it && live.isWatching(seededRoom.id, me) }
        type(activity, "Say something…", "Look at me")
        tap(activity, "Send")
        val line = awaitTexts(activity) { t -> t.any { it.endsWith(": Look at me") } }.first { it.endsWith(": Look at me") }
        tap(activity, line)
        val texts = awaitText(activity, "That's you \uD83D\uDC4B")
        assertTrue("texts on screen: $texts", "That's you \uD83D\uDC4B" in texts)
    }

    /** [name] watches the seeded room and asks for a seat with its Join (camera and microphone granted). */
    private fun askForASeat(name: String): Pair<Int, android.app.Activity> {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val (me, activity) = enterRoom(name)
        awaitTexts(activity) { "Join" in it && live.isWatching(seededRoom.id, me) }
        tap(activity, "Join")
        return me to activity
    }

    @Test
    fun aViewerAsksToJoinTheStage() {
        val (me, activity) = askForASeat("roomguest")
        val room = seededRoom
        val texts = awaitTexts(activity) { t -> t.any { it.startsWith("Waiting for the host to accept seat") } }
        val seat = live.guestRequestsIn(room.id)[me]
        assertTrue("texts on screen: $texts", "Waiting for the host to accept seat $seat" in texts && "Requested" in texts)
        assertTrue(live.guestRequestsIn(room.id).containsKey(me))
    }

    @Test
    fun theHostAcceptsAGuestWhoAskedToJoin() {
        // Another person in the room asks for a seat, from their own phone, and is accepted from the banner.
        val (roomId, ravi, activity) = hostWithRaviOnStage("roomhostess")
        assertEquals(2, live.seatOf(roomId, ravi.id))
        // Seat 2 shows him in its place.
        val texts = awaitText(activity, ravi.displayName ?: ravi.username)
        assertTrue("texts on screen: $texts", (ravi.displayName ?: ravi.username) in texts && "Seat 2" !in texts)
    }

    @Test
    fun theHostRejectsAGuestWhoAskedToJoin() {
        val (_, roomId, activity) = goLive("roomrejecter", "Not tonight")
        val ravi = StandIns.backend.store.accounts.values.single { it.username == "ravi" }
        callAs(ravi, "POST", "live/$roomId/join")
        callAs(ravi, "POST", "live/$roomId/guest/request")
        awaitTexts(activity) { t -> t.any { it.endsWith(" wants to join") } }
        tap(activity, "More")
        tap(activity, "Join requests (1)")
        tap(activity, "Reject")
        val texts = awaitTexts(activity) { !live.guestRequestsIn(roomId).containsKey(ravi.id) && "No requests yet" in it }
        assertTrue("texts on screen: $texts", "No requests yet" in texts)
        assertFalse(live.guestRequestsIn(roomId).containsKey(ravi.id))
        assertEquals(null, live.seatOf(roomId, ravi.id))
    }

    @Test
    fun aViewerReportsTheRoom() {
        val (me, activity) = enterRoom("roomreporter")
        val room = seededRoom
        awaitTexts(activity) { "Say something…" in it && live.isWatching(room.id, me) }
        tap(activity, "More")
        tap(activity, "Report")
        tap(activity, "Submit")
        val texts = awaitText(activity, "Report sent. Thank you.")
        assertTrue("texts on screen: $texts", "Report sent. Thank you." in texts)
        // The first reason is chosen unless another is picked.
        assertEquals(listOf("nudity"), live.liveReports.filter { it.reporterId == me && it.roomId == room.id }.map { it.reason })
    }

    /** Picture-in-picture: a broadcasting host who leaves the app keeps the live on in a small window. */
    @Test
    fun aBroadcastingHostLeavingTheAppGoesPictureInPicture() {
        val (_, _, activity) = goLive("roompip", "Out and about")
        // The room keeps the screen on while it shows.
        assertTrue(activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val service = runBroadcastService(activity)
        try {
            assertTrue(LiveStreamService.isBroadcastingFlow.value)
            InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity)
            assertTrue(activity.isInPictureInPictureMode)
        } finally {
            service.destroy()
        }
    }

    /** Robolectric runs no service by itself: the broadcast service the room started is run as Android would. */
    private fun runBroadcastService(activity: android.app.Activity): ServiceController<LiveStreamService> {
        val started = mutableListOf<android.content.Intent>()
        val isBroadcast = { i: android.content.Intent -> i.component?.className == LiveStreamService::class.java.name }
        awaitTexts(activity) { generateSequence { shadowOf(app).nextStartedService }.forEach { started += it }; started.any(isBroadcast) }
        return Robolectric.buildService(LiveStreamService::class.java, started.first(isBroadcast)).create().startCommand(0, 1)
    }

    /**
     * The service's away timer: a broadcasting host away from the app (in the background) for a minute has the live
     * ended, on the server too. The minute passes on the main looper's clock, where the service's timer runs.
     */
    @Test
    fun aHostAwayFromTheAppForAMinuteHasTheLiveEnded() {
        val (me, roomId, activity) = goLive("roomaway", "Back soon")
        val service = runBroadcastService(activity)
        try {
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
            val active = { callAs(me, "GET", "host/live-progress").jsonObject["is_active"]!!.jsonPrimitive.boolean }
            val ended = { live.roomsSetUpBy(me.id).single().third == "ended" && !StandIns.backend.store.liveRooms.containsKey(roomId) }
            val texts = awaitTexts(activity) { "Say something…" !in it && !active() && ended() }
            assertTrue("texts on screen: $texts", "Say something…" !in texts)
            assertFalse(active())
            assertTrue(ended())
            assertEquals("Your live stream ended — you were away from it for more than a minute", ShadowToast.getTextOfLatestToast())
            assertFalse(LiveStreamService.isBroadcastingFlow.value)
        } finally {
            service.destroy()
        }
    }

    /** Lock all: every empty guest seat locked from the host's More. */
    @Test
    fun theHostLocksAllSeats() {
        val (_, roomId, activity) = goLive("roomalllocker", "No guests")
        tap(activity, "More")
        tap(activity, "Lock all seats")
        val texts = awaitTexts(activity) { (2..9).all { live.seatStatus(roomId, it) == "locked" } }
        assertEquals("texts on screen: $texts", List(8) { "locked" }, (2..9).map { live.seatStatus(roomId, it) })
    }

    @Test
    fun aViewerSendsTheHostAGift() {
        val (me, activity) = enterRoom("roomgifter", 50)
        val room = seededRoom
        awaitTexts(activity) { "Gifts" in it && live.isWatching(room.id, me) }
        val accounts = StandIns.backend.store.accounts
        val hostCoins = room.host.coins
        tap(activity, "Gifts")
        tap(activity, "Rose")
        tap(activity, "Send gift")
        val sent = awaitTexts(activity) { accounts.getValue(me).coins < 50 && "Send gift" !in it }
        // A rose costs 1 coin, which goes to the host; the panel closes once it's sent.
        assertEquals("texts on screen: $sent", 49L, accounts.getValue(me).coins)
        assertEquals(hostCoins + 1, room.host.coins)
        // The gift names the room, whose channel plays it for the others in it.
        assertEquals(room.id, StandIns.backend.store.gifts.last { it.fromId == me }.roomId)
        assertFalse("Send gift" in awaitTexts(activity, 2_000) { "Send gift" !in it })
    }

    /** A gift a viewer sends (gift.sent on the room's channel) plays over the host's room. */
    @Test
    fun theHostSeesTheGiftAViewerSent() {
        val (me, roomId, activity) = goLive("roomgifted", "Gifts welcome")
        val store = StandIns.backend.store
        val fan = store.newAccount("roomfan", "roomfan-${System.nanoTime()}@backend.example", null, "roomfan-pass", "Room Fan")
            .also { it.coins = 5 }
        callAs(fan, "POST", "live/$roomId/join")
        callAs(fan, "POST", "gifts/send", """{"gift_id":1,"receiver_id":${me.id},"room_id":$roomId,"quantity":1}""")
        val texts = awaitTexts(activity) { t -> "Room Fan sent Rose to roomgifted" in t }
        assertTrue("texts on screen: $texts", "Room Fan sent Rose to roomgifted" in texts)
    }

    /** The room's realtime events (StateCollector): a viewer coming in shows in the host's chat as it happens. */
    @Test
    fun theHostSeesAViewerComeIn() {
        val (_, roomId, activity) = goLive("roomgreeter", "Say hello")
        awaitTexts(activity) { StandIns.realtime.subscribers("room.$roomId") > 0 }
        val comer = StandIns.backend.store.newAccount("roomcomer", "roomcomer-${System.nanoTime()}@backend.example", null, "roomcomer-pass", "Room Comer")
        callAs(comer, "POST", "live/$roomId/join")
        val texts = awaitTexts(activity) { t -> t.any { "Room Comer" in it && "joined" in it } }
        assertTrue("texts on screen: $texts", texts.any { "Room Comer" in it && "joined" in it })
    }

    /** The host's own camera turned off goes to the room (live/{id}/stop-video), not only the phone's. */
    @Test
    fun theHostTurnsTheirOwnCameraOff() {
        val (me, roomId, activity) = goLive("roomcamshy", "Voice only")
        tap(activity, "Turn camera off")
        val texts = awaitText(activity, "Camera turned off")
        assertTrue("texts on screen: $texts", "Camera turned off" in texts)
        assertEquals(true, live.seatFlags(roomId, me.id)?.second)
    }

    @Test
    fun aViewerShortOfCoinsTopsUpFromTheGiftPanel() {
        val (me, activity) = enterRoom("roomtopup")
        val room = seededRoom
        awaitTexts(activity) { "Gifts" in it && live.isWatching(room.id, me) }
        tap(activity, "Gifts")
        tap(activity, "Rose")
        tap(activity, "0 coins · Top up")
        val sheet = awaitText(activity, "Get more coins to send gifts in this room.")
        assertTrue("texts on screen: $sheet", "Get more coins to send gifts in this room." in sheet)
        tap(activity, "Top up")
        val store = awaitTexts(activity) { "Starter" in it && "Say something…" !in it }
        assertTrue("texts on screen: $store", "Starter" in store && "Say something…" !in store)
    }

    @Test
    fun aHostLiveForAnHourGetsTheTaskRewardFromTheHeartbeat() {
        val clock = CoroutineClock.install()
        try {
            val (me, _, activity) = goLive("roomrewarded", "Reward hour")
            // The stand-in's session is an hour old; the heartbeat's first beat, 45 s on the coroutines' clock,
            // counts its minutes, which reach the first live task.
            awaitTexts(activity, 5_000) { live.moveSessionStartBack(me.id, 61) }
            val texts = awaitTexts(activity) {
                if ("1h live task (Starter)" !in it) clock.on(java.time.Duration.ofSeconds(45))
                "1h live task (Starter)" in it
            }
            assertTrue("texts on screen: $texts", "1h live task (Starter)" in texts && "+50" in texts)
            assertEquals(50L, me.coins)
            assertEquals(listOf("HOST_LIVE_TASK_60"), StandIns.backend.store.ledger.of(me).map { it.type })
            tap(activity, "OK")
            val after = awaitTexts(activity) { "1h live task (Starter)" !in it }
            assertTrue("texts on screen: $after", "1h live task (Starter)" !in after && "Say something…" in after)
        } finally {
            CoroutineClock.uninstall()
        }
    }

    /**
     * Face check: the camera sees the host's face once, then not for 40 s (a countdown) and 100 s (the live
     * closes with a snapshot as proof, and the host is banned from going live). It waits those 100 s of real time.
     */
    @Test
    fun aHostWhoseFaceLeavesTheCameraIsClosedWithTheSnapshotAsProof() {
        val (me, roomId, activity) = goLive("roomfaceless", "Camera shy")
        // The device's face callback (the Agora stand-in has no camera): one face, now.
        AgoraEventHandler(rtc).onFacePositionChanged(640, 480, arrayOf(IRtcEngineEventHandler.AgoraFacePositionInfo()))
        val warned = awaitTexts(activity, 60_000) { "Show your face on camera" in it }
        assertTrue("texts on screen: $warned", "Show your face on camera" in warned)
        val closed = awaitTexts(activity, 75_000) { "Live ended" in it }
        assertTrue("texts on screen: $closed", closed.any { it.startsWith("Your live was closed because you did not show your face") })
        assertEquals("ended", live.roomsSetUpBy(me.id).single { it.first.id == roomId }.third)
        assertEquals("no_face", me.liveBanReason)
        assertTrue(StandIns.backend.store.files.values.any { it.context == "live_end_proof" && it.data.isNotEmpty() })
    }

    /** The app's one RTC engine, from its DI graph. */
    private val rtc get() = (app.generatedComponent() as AppComponentImpl).provider28.get()

    /**
     * The saved beauty filter is on the camera (the Agora stand-in keeps it) when the live starts; the one a
     * host turns on or off in the room goes on the camera at once and is saved for the next live.
     */
    @Test
    fun theHostsBeautyFilterGoesOnTheCameraAndIsSavedForTheNextLive() {
        runBlocking { app.beautyStore.edit { it[PreferenceKeys.enabledKey] = true } }
        val saved = { runBlocking { app.beautyStore.data.first()[PreferenceKeys.enabledKey] } }
        val (_, _, activity) = goLive("roombeauty", "Glowing")
        // The engine comes with the channel's join, once the room is up.
        val onCamera = { rtc.engine?.let { e -> e.javaClass.getDeclaredField("beautyEnabled").apply { isAccessible = true }.getBoolean(e) } }
        awaitTexts(activity, 5_000) { onCamera() == true }
        assertEquals(true, onCamera())
        tap(activity, "Filters")
        awaitText(activity, "Smoothness")
        tap(activity, "Beauty")
        awaitTexts(activity, 5_000) { saved() == false }
        assertEquals(false, saved())
        assertEquals(false, onCamera())
    }

    /** [name], a new host, goes live from the bottom bar with [title]: the host, the started room's id and the screen. */
    private fun goLive(name: String, title: String): Triple<stubs.backend.Account, Int, android.app.Activity> {
        val me = signUpHost(app, name, 0)
        val activity = launch(MainActivity::class.java)
        openGoLive(activity)
        type(activity, "Live title", title)
        tap(activity, "Start live")
        awaitTexts(activity) { "Say something…" in it && live.roomsSetUpBy(me.id).singleOrNull()?.third == "live" }
        return Triple(me, live.roomsSetUpBy(me.id).single().first.id, activity)
    }

    /** [name] goes live as host with ravi (asking from another client) accepted onto a seat: the room's id, ravi and the screen. */
    private fun hostWithRaviOnStage(name: String): Triple<Int, stubs.backend.Account, android.app.Activity> {
        val (_, roomId, activity) = goLive(name, "Guests welcome")
        val ravi = StandIns.backend.store.accounts.values.single { it.username == "ravi" }
        callAs(ravi, "POST", "live/$roomId/join")
        callAs(ravi, "POST", "live/$roomId/guest/request")
        awaitTexts(activity) { t -> t.any { it.endsWith(" wants to join") } }
        tap(activity, "Accept")
        awaitTexts(activity) { live.seatOf(roomId, ravi.id) != null && (ravi.displayName ?: ravi.username) in it }
        return Triple(roomId, ravi, activity)
    }

    @Test
    fun theHostMutesAGuest() {
        val (roomId, ravi, activity) = hostWithRaviOnStage("roommuter")
        tap(activity, ravi.displayName ?: ravi.username)
        tap(activity, "Mute")
        // The seat's label stays; the "Muted" toast may be gone before a loaded machine looks.
        val texts = awaitTexts(activity) { "Muted" in it && live.seatFlags(roomId, ravi.id)?.first == true }
        assertTrue("texts on screen: $texts", "Muted" in texts)
        assertEquals(true, live.seatFlags(roomId, ravi.id)?.first)
    }

    /** The host takes a guest off the stage. */
    @Test
    fun theHostRemovesAGuestFromTheStage() {
        val (roomId, ravi, activity) = hostWithRaviOnStage("roomremover")
        tap(activity, ravi.displayName ?: ravi.username)
        tap(activity, "Remove from seat")
        awaitTexts(activity) { live.seatOf(roomId, ravi.id) == null }
        assertEquals(null, live.seatOf(roomId, ravi.id))
    }

    /** A guest the host accepted moves to a free seat. */
    @Test
    fun aGuestMovesToAFreeSeat() {
        val (me, activity) = askForASeat("roommover")
        val room = seededRoom
        awaitTexts(activity) { live.guestRequestsIn(room.id).containsKey(me) }
        callAs(room.host, "POST", "live/${room.id}/guest/accept", """{"user_id":$me}""")
        awaitTexts(activity) { "Filter" in it && live.seatOf(room.id, me) != null }
        // The guest's own tile, then one seat on (or back, from the last).
        val from = live.seatOf(room.id, me)!!
        val target = if (from == 9) 8 else from + 1
        tap(activity, "You")
        tap(activity, if (from == 9) "Move back" else "Move on")
        awaitTexts(activity) { live.seatOf(room.id, me) == target }
        assertEquals(target, live.seatOf(room.id, me))
    }

    @Test
    fun theHostTurnsAGuestsCameraOff() {
        val (roomId, ravi, activity) = hostWithRaviOnStage("roomcamera")
        tap(activity, ravi.displayName ?: ravi.username)
        tap(activity, "Turn camera off")
        val texts = awaitTexts(activity) { "Camera off" in it && live.seatFlags(roomId, ravi.id)?.second == true }
        assertTrue("texts on screen: $texts", "Camera off" in texts)
        assertEquals(true, live.seatFlags(roomId, ravi.id)?.second)
    }

    /** Taps the bottom bar's "Go live" once Home shows, its announcement closed (it would show over the room). */
    private fun openGoLive(activity: android.app.Activity) {
        if ("Announcement" in awaitText(activity, "Announcement", 10_000)) tap(activity, "Close")
        tapSignedIn(activity, "Go live")
    }
}
