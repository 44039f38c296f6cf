package app.earnings

import android.app.Activity
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpHost
import app.tap
import app.type
import com.evmeto.live.MainActivity
import stubs.backend.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's withdrawal, from the profile's "Withdrawal" card: an amount of the earnings paid out by UPI, and the UPI details saved with it used again or forgotten. */
@RunWith(RobolectricTestRunner::class)
class WithdrawScreenTest : FromLaunchTest() {
    /** From launch: the profile's "Withdrawal", then 2,000 of [name]'s 5,000 coins asked for by UPI. */
    private fun withdraw(name: String): Pair<Activity, Account> {
        val account = signUpHost(app, name, 0)
        // The only ledger entry, so the account's balance is 5,000 before any withdrawal.
        StandIns.backend.store.ledger.post(account, "gift_received", 5000, "Rose from a fan")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Withdrawal")
        awaitText(activity, "Payout method")
        // The amount field is found by the "0" it shows before anything is typed.
        type(activity, "0", "2000")
        type(activity, "UPI ID", "$name@upi")
        type(activity, "Account holder name", "Earner")
        tap(activity, "Request withdrawal")
        return activity to account
    }

    @Test
    fun aWithdrawalOfEarningsIsRequested() {
        val (activity, account) = withdraw("earner")
        // Requested, the form closes back to the profile.
        val texts = awaitTexts(activity) { "Payout method" !in it && "Withdrawal" in it }
        assertTrue("texts on screen: $texts", "Payout method" !in texts)
        // 5,000 − 2,000 = 3,000 left after the request.
        assertTrue("ledger: ${StandIns.backend.store.ledger.of(account)}", account.coins == 3000L)
        // The profile's Withdrawal card shows the earnings less what was withdrawn.
        val cards = awaitTexts(activity) { "5K" !in it && "3K" in it }
        assertTrue("texts on screen: $cards", "5K" !in cards)
    }

    @Test
    fun moreThanTheBalanceIsNotRequested() {
        val account = signUpHost(app, "overdrawer", 0)
        StandIns.backend.store.ledger.post(account, "gift_received", 5000, "Rose from a fan")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Withdrawal")
        awaitText(activity, "Payout method")
        // 9,000 is more than the 5,000 balance, so the form warns before anything is sent.
        type(activity, "0", "9000")
        type(activity, "UPI ID", "overdrawer@upi")
        type(activity, "Account holder name", "Over")
        val texts = awaitText(activity, "More than your balance")
        assertTrue("texts on screen: $texts", "More than your balance" in texts)
        tap(activity, "Request withdrawal")
        // Gives any request a second to go through; the coins still at 5,000 then show that
        // nothing was withdrawn.
        awaitText(activity, "Withdrawal requested", 1_000)
        assertEquals(5000L, account.coins)
    }

    @Test
    fun theSavedPayoutDetailsAreUsedAgain() {
        val (activity, account) = withdraw("returningearner")
        awaitTexts(activity) { "Payout method" !in it && "Withdrawal" in it }
        tap(activity, "Withdrawal")
        // Opened again, the form shows the UPI ID saved by the first request.
        awaitText(activity, "returningearner@upi")
        type(activity, "0", "1000")
        tap(activity, "Use these details")
        tap(activity, "Request withdrawal")
        awaitTexts(activity) { "Payout method" !in it && "Withdrawal" in it }
        // 5,000 − 2,000 from the helper − 1,000 now = 2,000.
        assertEquals(2000L, account.coins)
    }

    @Test
    fun theSavedPayoutDetailsAreForgotten() {
        val (activity, account) = withdraw("forgetfulearner")
        awaitTexts(activity) { "Payout method" !in it && "Withdrawal" in it }
        val host = StandIns.backend.host
        assertEquals(setOf("upi"), host.savedDetailsOf(account.id).keys)
        // Opened again, the form shows the saved details in place of the fields.
        tap(activity, "Withdrawal")
        awaitText(activity, "forgetfulearner@upi")
        tap(activity, "Remove saved details")
        val texts = awaitText(activity, "Saved details removed")
        assertTrue("texts on screen: $texts", "Saved details removed" in texts)
        // Removal leaves no saved details for the account.
        assertEquals(emptyMap<String, Map<String, String>>(), host.savedDetailsOf(account.id))
    }
}
