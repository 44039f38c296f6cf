/*
 * Tests the shop through the class named SessionRepository here, which wraps StoreApi. The
 * datastore's SessionRepository is imported as SessionStore so the two names don't clash. Each
 * test signs up a new account with signUpWithCoins, which sets the coin balance and puts the token
 * into the shared session. The test then calls shop through safeApiCall or safeEmptyApiCall and
 * casts the result. Balances are checked against both the purchase response and SeatRepository's
 * wallet summary, so the two must agree.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.ProofApi
import api.StoreApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.StoreItemTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store (SessionRepository over StoreApi, as ShopViewModel calls it): browsing, buying, equipping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreShopTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    /**
     * shop and wallet both read the token from session, so they act as the account signUpWithCoins
     * made last.
     */
    private val shop = SessionRepository(StandIns.api(StoreApi::class.java, session))
    private val wallet = SeatRepository(StandIns.api(ProofApi::class.java, session))

    @Test
    fun itemsByCategoryAndType() = runBlocking {
        // No coins are needed just to browse.
        signUpWithCoins(context, session, "window", 0)
        val categories = (safeApiCall { shop.fetchStoreCall() } as ApiSuccess).data
        assertTrue(categories.size >= 2)
        val frames = (safeApiCall { shop.sendGiftCall(StoreItemTypes.AVATAR_FRAME, categories[0].id) } as ApiSuccess).data
        // A new account owns nothing, so every listed frame has owned false. The filter applies
        // both the type and the first category's id.
        assertTrue(frames.isNotEmpty() && frames.all { it.type == StoreItemTypes.AVATAR_FRAME && it.categoryId == categories[0].id && !it.owned })
        // stringArgCoroutine returns the caller's owned items, filtered by type when a type is
        // given. A new account has none.
        assertEquals(emptyList<Any>(), (safeApiCall { shop.stringArgCoroutine(null) } as ApiSuccess).data)
    }

    @Test
    fun buyThenEquipThenUnequip() = runBlocking {
        signUpWithCoins(context, session, "shopper", 1000)
        // Passing null for the category takes frames from any category.
        val frame = (safeApiCall { shop.sendGiftCall(StoreItemTypes.AVATAR_FRAME, null) } as ApiSuccess).data.first()
        val bought = (safeApiCall { shop.storeItemPurchaseCoroutine(frame.id) } as ApiSuccess).data
        // The new balance is the starting 1000 minus the price; for example, a 300-coin frame
        // leaves 700.
        assertEquals(1000 - frame.coinPrice, bought.newBalance)
        assertEquals(bought.newBalance, (wallet.load() as ApiSuccess).data.coinBalance)
        // purchaseItemCall equips the bought frame: the owned list then shows it with equippedNow
        // true.
        assertTrue(safeEmptyApiCall { shop.purchaseItemCall(frame.id) } is ApiSuccess)
        val mine = (safeApiCall { shop.stringArgCoroutine(StoreItemTypes.AVATAR_FRAME) } as ApiSuccess).data
        assertEquals(listOf(frame.id to true), mine.map { it.id to it.equippedNow })
        // storeItemSubmitCoroutine unequips it. The frame stays owned, so the list still has one
        // item, now with equippedNow false.
        assertTrue(safeEmptyApiCall { shop.storeItemSubmitCoroutine(frame.id) } is ApiSuccess)
        assertEquals(false, (safeApiCall { shop.stringArgCoroutine(null) } as ApiSuccess).data.single().equippedNow)
    }

    @Test
    fun buyingTwiceOrWithTooFewCoinsIsRefused() = runBlocking {
        signUpWithCoins(context, session, "thrifty", 60)
        val items = (safeApiCall { shop.sendGiftCall(null, null) } as ApiSuccess).data
        val sticker = items.first { it.type == StoreItemTypes.STICKER }
        assertTrue(safeApiCall { shop.storeItemPurchaseCoroutine(sticker.id) } is ApiSuccess)
        assertEquals("You already own this item.", (safeApiCall { shop.storeItemPurchaseCoroutine(sticker.id) } as ApiError).message)
        // The same call that equips a frame is refused for a sticker.
        assertEquals("This item can't be equipped.", (safeEmptyApiCall { shop.purchaseItemCall(sticker.id) } as ApiError).message)
        // The test relies on the coins left after the sticker purchase being less than this item's
        // price.
        val dear = items.first { it.coinPrice > 10 }
        assertEquals("Insufficient coins.", (safeApiCall { shop.storeItemPurchaseCoroutine(dear.id) } as ApiError).message)
    }
}
