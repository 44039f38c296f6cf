package app.support

import app.FromLaunchTest
import app.answerPick
import app.callAs
import app.tapLeftOf
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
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
    /** The stand-in's account of the user signed in on the app. */
    private fun signedIn() = StandIns.backend.store.accounts.getValue(runBlocking { app.sessionRepository.currentUserId()!! })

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

    /** A new ticket's attachment and a reply's reach the stand-in with their messages. */
    @Test
    fun aTicketAndItsReplyCarryFiles() {
        val activity = openSettings(app, "attacher")
        tap(activity, "Help & support")
        tap(activity, "New ticket")
        type(activity, "Subject", "Receipt attached")
        // The input bar's attach button has no label: it is the one left of the message field.
        tapLeftOf(activity, "Message")
        answerPick(activity, File(app.cacheDir, "receipt.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        awaitText(activity, "receipt.png")
        type(activity, "Message", "Here is the receipt")
        pressImeAction(activity, "Here is the receipt")
        awaitTexts(activity) { "Close ticket" in it }
        tap(activity, "Attach a file")
        answerPick(activity, File(app.cacheDir, "second.png").apply { writeBytes(byteArrayOf(5, 6, 7, 8)) })
        awaitText(activity, "Attached: second.png")
        type(activity, "Write a reply", "And the bank's note")
        tap(activity, "Send")
        // The reply's file is let go once the stand-in has taken the reply.
        awaitTexts(activity) { "Attached: second.png" !in it }
        val me = signedIn()
        val ticket = callAs(me, "GET", "support/tickets").jsonArray.single().jsonObject
        val messages = callAs(me, "GET", "support/tickets/${ticket["id"]!!.jsonPrimitive.int}").jsonObject["messages"]!!.jsonArray
        assertEquals(listOf("Here is the receipt", "And the bank's note"), messages.map { it.jsonObject["message"]!!.jsonPrimitive.content })
        assertTrue("messages: $messages", messages.all { it.jsonObject["attachment"]!!.jsonPrimitive.content.contains("/files/") })
    }

    /** The form's own rule: a subject over 150 characters is not sent (the form stays, no ticket is made). */
    @Test
    fun aTooLongSubjectIsNotSent() {
        val activity = openSettings(app, "long-asker")
        tap(activity, "Help & support")
        tap(activity, "New ticket")
        type(activity, "Subject", "x".repeat(151))
        type(activity, "Message", "Too long a subject")
        pressImeAction(activity, "Too long a subject")
        val shown = awaitText(activity, "Close ticket", 2_000)
        assertTrue("texts on screen: $shown", "Subject" in shown && "Close ticket" !in shown)
        val me = signedIn()
        assertEquals(0, callAs(me, "GET", "support/tickets").jsonArray.size)
    }
}
