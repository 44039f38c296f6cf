package app.support

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.deleteaccount.openSettings
import app.pressImeAction
import app.tap
import app.type
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support from the settings' "Help & support": a new ticket sent, opened, and listed. */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest : FromLaunchTest() {
    @Test
    fun aNewTicketOpensAndIsListed() {
        val activity = openSettings(app, "asker")
        tap(activity, "Help & support")
        awaitText(activity, "No tickets yet")
        tap(activity, "New ticket")
        type(activity, "Subject", "Coins missing")
        type(activity, "Message", "My top-up did not arrive")
        pressImeAction(activity, "My top-up did not arrive")
        // The created ticket opens in place of the form, titled with its number and subject.
        val thread = awaitTexts(activity) { texts -> texts.any { it.startsWith("#") && it.endsWith("Coins missing") } }
        assertTrue("texts on screen: $thread", "Close ticket" in thread && "Subject" !in thread)
        tap(activity, "Back")
        val list = awaitText(activity, "Coins missing")
        assertTrue("texts on screen: $list", "New ticket" in list)
    }
}
