/*
 * Exercises CatalogRepository over GiftApi, with SeatRepository over ProofApi used only to read
 * the sender's wallet balance. Both share one SessionRepository, so their calls act as the account
 * just signed up. Coins are checked on both sides: the sender through the API, and the receiver
 * directly in StandIns.backend.store, whose rooms and accounts are read rather than created. The
 * sending test also listens on the room's channel with a RealtimeClient. It checks that the gift
 * arrives as a "gift.sent" event, which toGiftAnimation turns into overlay data.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.GiftApi
import api.ProofApi
import app.StandIns
import app.beauty.RealtimeClient
import app.beauty.RoomEvents
import app.datastore.SessionRepository as SessionStore
import app.gifts.toGiftAnimation
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift sheet's data (CatalogRepository over GiftApi): catalogue, sending, history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCatalogTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val gifts = CatalogRepository(StandIns.api(GiftApi::class.java, session))
    private val wallet = SeatRepository(StandIns.api(ProofApi::class.java, session))

    @Test
    fun theSheetListsCategoriesAndTheGiftsOfOne() = runBlocking {
        signUpWithCoins(context, session, "viewer", 0)
        val categories = (gifts.fetchCategories() as ApiSuccess).data
        assertTrue(categories.isNotEmpty())
        val lucky = categories.first { it.name == "Lucky" }
        val inLucky = (gifts.fetchGifts(lucky.id) as ApiSuccess).data
        assertTrue(inLucky.isNotEmpty() && inLucky.all { it.categoryId == lucky.id && it.category?.name == "Lucky" })
        assertTrue((gifts.load() as ApiSuccess).data.size > inLucky.size)
    }

    @Test
    fun sendingMovesTheCoinsAndTellsTheRoom() = runBlocking {
        val me = signUpWithCoins(context, session, "gifter", 100)
        val room = StandIns.backend.store.liveRooms.values.first()
        val hostCoins = room.host.coins
        val heart = (gifts.load() as ApiSuccess).data.first { it.name == "Heart" }
        val channel = RoomEvents.roomEventName(room.id)
        val client = RealtimeClient()
        // Other tests may hold connections on this channel: wait for this client's own subscription.
        val others = StandIns.realtime.subscribers(channel)
        @Suppress("UNCHECKED_CAST")
        client.subscribe(channel, RoomEvents.ALL_EVENTS as List<String>)
        // Polls every 50 ms until the subscriber count rises above the count taken before
        // subscribing. The wait is capped at ten seconds.
        withTimeout(10_000) { while (StandIns.realtime.subscribers(channel) <= others) delay(50) }
        // UNDISPATCHED starts collecting eventFlow at once, before sendGift runs, so an event
        // emitted during the send is not missed. The inner timeout bounds the wait at ten seconds.
        val event = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { client.eventFlow.first { it.name == "gift.sent" } }
        }

        val sent = (gifts.sendGift(heart.id, room.host.id, 3, room.id, null) as ApiSuccess).data
        // Three hearts cost 30 coins, so 10 each. The sender's 100 drops to 70, which shows both
        // in the reply and through the wallet.
        assertEquals(30L, sent.totalCoins)
        assertEquals(70L, sent.newBalance)
        assertEquals(70L, (wallet.load() as ApiSuccess).data.coinBalance)
        // room.host is read again after the send, so this sees the store's updated balance,
        // compared against the value copied into hostCoins beforehand.
        assertEquals(hostCoins + 30, room.host.coins)
        val overlay = event.await().payload.toGiftAnimation()
        assertEquals(Triple("Heart", me.id, 3), Triple(overlay.giftName, overlay.senderId, overlay.quantity))
    }

    @Test
    fun tooFewCoinsIsRefusedAndNothingMoves() = runBlocking {
        signUpWithCoins(context, session, "poor", 5)
        val crown = (gifts.load() as ApiSuccess).data.first { it.name == "Crown" }
        val receiver = StandIns.backend.store.accounts.values.first { it.username == "ravi" }
        val before = receiver.coins
        // With only 5 coins the Crown is refused. The sender keeps 5 and the receiver's coins are
        // unchanged, so a refusal moves nothing on either side.
        val refused = gifts.sendGift(crown.id, receiver.id, 1, null, null) as ApiError
        assertEquals("Insufficient coins.", refused.message)
        assertEquals(5L, (wallet.load() as ApiSuccess).data.coinBalance)
        assertEquals(before, receiver.coins)
    }

    @Test
    fun historyListsTheGiftsSentNewestFirst() = runBlocking {
        signUpWithCoins(context, session, "historian", 50)
        val all = (gifts.load() as ApiSuccess).data
        val receiver = StandIns.backend.store.accounts.values.first { it.username == "meera" }
        gifts.sendGift(all.first { it.name == "Rose" }.id, receiver.id, 2, null, null) as ApiSuccess
        gifts.sendGift(all.first { it.name == "Clover" }.id, receiver.id, 1, null, null) as ApiSuccess
        // fetchHistory returns a page whose data holds the entries. From 50 coins, Rose twice
        // costs 2 in all and Clover once costs 5. Clover was sent last, so it comes first.
        val history = (gifts.fetchHistory() as ApiSuccess).data.data
        assertEquals(listOf("Clover" to 5L, "Rose" to 2L), history.map { it.gift!!.name to it.totalCoins })
        assertEquals("meera", history.first().receiver!!.username)
    }
}
