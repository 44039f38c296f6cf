package app.earnings

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpHost
import app.tap
import app.type
import com.evmeto.live.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's withdrawal, from the profile's "Withdrawal" card: an amount of the earnings paid out by UPI. */
@RunWith(RobolectricTestRunner::class)
class WithdrawScreenTest : FromLaunchTest() {
    @Test
    fun aWithdrawalOfEarningsIsRequested() {
        val account = signUpHost(app, "earner", 0)
        val store = StandIns.backend.store
        store.ledger.post(account, "gift_received", 5000, "Rose from a fan")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Withdrawal")
        awaitText(activity, "Payout method")
        type(activity, "0", "2000")
        type(activity, "UPI ID", "earner@upi")
        type(activity, "Account holder name", "Earner")
        tap(activity, "Request withdrawal")
        // Requested, the form closes back to the profile.
        val texts = awaitTexts(activity) { "Payout method" !in it && "Withdrawal" in it }
        assertTrue("texts on screen: $texts", "Payout method" !in texts)
        assertTrue("ledger: ${store.ledger.of(account)}", account.coins == 3000L)
    }
}
