/*
 * Signs up a user, opens the wallet's Buy coins and picks a package, then exercises paying by UPI.
 * The payment intent sent through a chooser is checked, as are the clipboard UPI id and the
 * message shown when no app can take the link. The tests also submit a UTR with a picked
 * screenshot and check the resulting deposit on screen, through DepositApi and in the history.
 * openBuyCoins and sendProof hold the shared steps.
 */
package wallet

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import api.DepositApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.answerPick
import app.launch
import app.remote.api.TextRequestFactory
import app.remote.api.signUpWithCoins
import app.result.ApiSuccess
import app.tap
import app.type
import com.evmeto.live.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying coins from the wallet: a package paid through a UPI app, its proof sent as a pending deposit, listed in the history. */
@RunWith(RobolectricTestRunner::class)
class CoinsScreenTest : FromLaunchTest() {
    @Test
    fun aPackagePaidByUpiIsSentAsAPendingDeposit() {
        val activity = openBuyCoins("buyer", "Value")
        tap(activity, "Pay with UPI app")
        // Paying starts a chooser whose EXTRA_INTENT carries the UPI payment URI.
        val chooser = shadowOf(activity).nextStartedActivity
        val pay = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
        // The pa parameter holds the payee UPI id and am the amount; the Value package costs
        // 99.00.
        assertEquals("upi" to "evmeto.coins@upi", pay.scheme to pay.getQueryParameter("pa"))
        assertEquals("99.00", pay.getQueryParameter("am"))

        // Four bytes are written so the file exists and can be read as the picked screenshot.
        sendProof(activity, "UTR0042", File(app.cacheDir, "payment.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        val shown = awaitTexts(activity) { texts -> texts.any { it.endsWith(": pending") } }
        assertTrue("texts on screen: $shown", shown.any { it.endsWith(": pending") })
        val deposits = TextRequestFactory(StandIns.api(DepositApi::class.java, app.sessionRepository), app)
        // The first entry of page 1 is taken as the newest deposit.
        val newest = runBlocking { (deposits.fetchPage(1) as ApiSuccess).data.data.first() }
        assertEquals("UTR0042" to "pending", newest.utrReference to newest.status)
        tap(activity, "Deposit history")
        assertTrue("UTR UTR0042" in awaitText(activity, "UTR UTR0042"))
    }

    @Test
    fun aScreenshotThatCannotBeReadIsAskedForAgain() {
        val activity = openBuyCoins("hasty-buyer", "Starter")
        // gone.png is never written, so reading it fails and the app asks for the screenshot
        // again.
        sendProof(activity, "UTR0043", File(app.cacheDir, "gone.png"))
        val message = "Could not read the screenshot. Please pick it again."
        assertTrue(message in awaitText(activity, message))
    }

    @Test
    fun theUpiIdIsCopiedForPayingByHand() {
        val activity = openBuyCoins("upi-copier", "Starter")
        tap(activity, "Copy UPI ID")
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip
        assertEquals("evmeto.coins@upi", clip?.getItemAt(0)?.text?.toString())
    }

    /** With no app on the phone to take the payment link, the code's own message says so. */
    @Test
    fun withNoUpiAppThePaymentSaysSo() {
        // With checkActivities(true), Robolectric's startActivity throws when no activity resolves
        // the intent, which leads to the app's own message.
        shadowOf(app).checkActivities(true)
        val activity = openBuyCoins("no-upi-buyer", "Starter")
        tap(activity, "Pay with UPI app")
        assertTrue("No UPI app found" in awaitText(activity, "No UPI app found"))
    }

    /** From launch, signed up as [name]: the wallet's "Buy coins", with the package [pack] chosen. */
    private fun openBuyCoins(name: String, pack: String): Activity {
        runBlocking { signUpWithCoins(app, app.sessionRepository, name, 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Wallet")
        tap(activity, "Buy coins")
        tap(activity, pack)
        return activity
    }

    /** Types [utr], answers the screenshot picker with [screenshot] and submits. */
    private fun sendProof(activity: Activity, utr: String, screenshot: File) {
        type(activity, "UTR reference", utr)
        tap(activity, "Pick the payment screenshot")
        answerPick(activity, screenshot)
        // Waits for the pick to be confirmed, so the submit includes the screenshot.
        awaitText(activity, "Screenshot picked")
        tap(activity, "Submit deposit")
    }
}
