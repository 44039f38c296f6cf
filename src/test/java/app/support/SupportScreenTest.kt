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

/** Support from the settings' "Help & support": a new ticket sent and opened, replied to, closed, and listed. */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest : FromLaunchTest() {
    @Test
    fun aNewTicketIsRepliedToClosedAndListed() {
        val activity = openSettings(app, "asker")
        tap(activity, "Help & support")
        awaitText(activity, "No tickets yet")
        tap(activity, "New ticket")
        type(activity, "Subject", "Coins missing")
        type(activity, "Message", "My top-up did not arrive")
        pressImeAction(activity, "My top-up did not arrive")
        // The created ticket opens in place of the form, titled with its number and subject.
        val thread = awaitTexts(activity) { texts -> texts.any { it.startsWith("#") && it.endsWith("Coins missing") } && "Subject" !in texts }
        assertTrue("texts on screen: $thread", "Close ticket" in thread && "Subject" !in thread)
        type(activity, "Write a reply", "Still waiting")
        tap(activity, "Send")
        awaitTexts(activity) { texts -> texts.count { it == "You" } == 2 }
        tap(activity, "Close ticket")
        val closed = awaitTexts(activity) { "Close ticket" !in it }
        assertTrue("texts on screen: $closed", "Still waiting" in closed && "Write a reply" !in closed)
        tap(activity, "Back")
        val list = awaitText(activity, "Coins missing")
        assertTrue("texts on screen: $list", list.any { it.endsWith("· closed") })
    }
}
