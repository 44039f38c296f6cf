/*
 * From launch, as a host signed up with 1000 coins, opens the store from the profile, buys the
 * Golden frame by tapping its price, and equips it.
 */
package store

import app.FromLaunchTest
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpHost
import app.tap
import com.evmeto.live.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store, from a host's profile: an item bought with coins, then equipped. */
@RunWith(RobolectricTestRunner::class)
class StoreScreenTest : FromLaunchTest() {
    @Test
    fun anItemBoughtFromTheProfilesStoreCanBeEquipped() {
        // Returns the backend account object, whose coin balance is read after the purchase.
        val account = signUpHost(app, "shopper", 1000)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Store")
        awaitText(activity, "Golden frame")
        // The price label is the buy button; an owned item shows Equip instead.
        tap(activity, "300")
        awaitText(activity, "Equip")
        // 1000 − 300 = 700, read from the account, not the screen.
        assertEquals(700L, account.coins)
        tap(activity, "Equip")
        val texts = awaitTexts(activity) { "Equipped" in it }
        // Once equipped, the item's button offers Unequip.
        assertTrue("texts on screen: $texts", "Unequip" in texts)
    }
}
