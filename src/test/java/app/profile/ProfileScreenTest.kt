/*
 * Drives MainActivity from launch to open another user's profile through search and checks what
 * the screens show against the shared backend store. openAshasProfile signs up a fresh user,
 * searches "Ash", opens "@asha" and waits for the Message button, returning the activity and the
 * new user's id. After tapping through follow, the followers list, report, block and messaging,
 * each test confirms the result on the backend, either through FollowRepository or ConversationApi
 * calls or by reading StandIns.backend.store directly. The last two tests edit the signed-in
 * user's own profile and photo, then read the stored account to see the saved values.
 */
package app.profile

import android.app.Activity
import api.ConversationApi
import api.UserApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.answerPick
import app.launch
import app.remote.api.FollowRepository
import app.remote.api.LiveApiHolder
import app.remote.api.signUpWithCoins
import app.result.ApiSuccess
import app.tap
import app.tapLeftOf
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another user's profile, opened from search (following, the follow lists, messaging, reporting and blocking), and editing one's own. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : FromLaunchTest() {
    /**
     * Lazy, so it first reads app inside a test body; because it shares app.sessionRepository, its
     * calls go out as whoever signed up last.
     */
    private val users by lazy { FollowRepository(StandIns.api(UserApi::class.java, app.sessionRepository), app.sessionRepository) }
    /**
     * single throws unless exactly one account is named "asha".
     */
    private val asha by lazy { StandIns.backend.store.accounts.values.single { it.username == "asha" } }

    /** From launch, signed up as [name]: search for Asha and open her profile. */
    private fun openAshasProfile(name: String): Pair<Activity, Int> {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, name, 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Search")
        // A partial query: the result row "@asha" has to appear for the next tap.
        type(activity, "Search people and rooms", "Ash")
        tap(activity, "@asha")
        // "Message" only shows on another user's profile, so waiting for it means the profile has
        // loaded.
        awaitText(activity, "Message")
        return activity to me.id
    }

    @Test
    fun followingAHostFromHerProfile() {
        val (activity, me) = openAshasProfile("fan")
        // The ID line is waited for too, because the follow and visit checks need the profile to
        // be fully drawn.
        val shown = awaitText(activity, "ID ${asha.id}")
        // Her profile offers what it offers for others, not the own profile's actions.
        assertTrue("texts on screen: $shown", "More" in shown && "Become a host" !in shown && "Edit profile" !in shown)
        tap(activity, "Follow")
        // The Follow label going away is the sign that the follow went through on screen.
        val texts = awaitTexts(activity) { "Follow" !in it }
        assertTrue("texts on screen: $texts", "Follow" !in texts && "Message" in texts)
        runBlocking {
            // Repository calls carry the same session as the screen, so isFollowing answers for
            // the signed-up fan.
            assertEquals(true, (users.isFollowing(asha.id) as ApiSuccess).data)
            // Opening her profile recorded the visit.
            assertTrue(me in (users.visitors(asha.id, 1) as ApiSuccess).data.data.map { it.id })
        }
    }

    @Test
    fun theFollowersCounterListsHerFollowers() {
        val (activity, _) = openAshasProfile("listed-fan")
        tap(activity, "Follow")
        awaitTexts(activity) { "Follow" !in it }
        // The follower's list should hold the name just signed up, which shows that the follow
        // made before it counts.
        tap(activity, "Followers")
        val texts = awaitText(activity, "listed-fan")
        assertTrue("texts on screen: $texts", "listed-fan" in texts)
    }

    @Test
    fun reportingAndBlockingFromTheOptions() {
        val (activity, _) = openAshasProfile("reporter")
        tap(activity, "More")
        tap(activity, "Report")
        type(activity, "Reason", "spam")
        tap(activity, "Send")
        // Report and Block are each reached by opening More again, since each action closes the
        // options.
        assertTrue("Report sent. Thank you." in awaitText(activity, "Report sent. Thank you."))
        tap(activity, "More")
        tap(activity, "Block")
        assertTrue("Blocked" in awaitText(activity, "Blocked"))
        // isBlocked is read from the reporter's view of her profile, the session these calls
        // carry.
        assertEquals(true, runBlocking { (users.fetchSingle(asha.id) as ApiSuccess).data.isBlocked })
    }

    @Test
    fun messageOpensAConversationWithHer() {
        val (activity, _) = openAshasProfile("talker")
        tap(activity, "Message")
        // Both conditions are needed: "Send" shows the chat composer, and "Follow" being gone
        // shows the profile has left the screen.
        val texts = awaitTexts(activity) { "Send" in it && "Follow" !in it }
        assertTrue("texts on screen: $texts", "Asha" in texts)
        val chats = LiveApiHolder(StandIns.api(ConversationApi::class.java, app.sessionRepository))
        val conversations = runBlocking { (chats.fetchConversations() as ApiSuccess).data.data }
        // The conversation has to exist on the backend as well, with Asha among its members.
        assertTrue(conversations.any { conversation -> asha.id in conversation.members.map { it.userId } })
    }

    @Test
    // Tall enough that the gender row below the fields is in view.
    @Config(qualifiers = "h800dp")
    fun anEditedNameAndBioShowOnTheOwnProfile() {
        // Only the returned id is used, to read the stored account after saving.
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "editor", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Edit profile")
        type(activity, "First name", "Night")
        type(activity, "Last name", "Owl")
        type(activity, "Bio", "Singing at night")
        // The tap lands left of the "Male" label, on its choice control; the account is then
        // expected to store "male" in lower case.
        tapLeftOf(activity, "Male")
        tap(activity, "Save changes")
        // The wait ends only once the form has closed and the new name shows.
        val texts = awaitTexts(activity) { "Night Owl" in it && "Save changes" !in it }
        assertTrue("texts on screen: $texts", "Singing at night" in texts)
        val account = StandIns.backend.store.accounts.getValue(me.id)
        // The first and last names are stored joined by a space as one display name.
        assertEquals(Triple("Night Owl", "Singing at night", "male"), Triple(account.displayName, account.bio, account.gender))
        // Opened again, the form's name fields hold the saved first and last name.
        tap(activity, "Edit profile")
        // Opening the form again must split the saved name back into its two fields.
        val form = awaitTexts(activity) { "Night" in it && "Owl" in it }
        assertTrue("texts on screen: $form", "Night" in form && "Owl" in form)
    }

    /** A picked photo is uploaded (media/upload) and set as the profile photo. */
    @Test
    fun aPickedPhotoBecomesTheProfilePhoto() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "photographed", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Edit profile")
        tap(activity, "Change photo")
        // The picked file holds four bytes written into the app cache; answerPick supplies it as
        // the photo chooser's result.
        answerPick(activity, File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        val account = StandIns.backend.store.accounts.getValue(me.id)
        // The predicate ignores the screen texts; the wait just polls until the stored account has
        // an avatar.
        awaitTexts(activity) { !account.avatar.isNullOrEmpty() }
        val avatar = account.avatar.orEmpty()
        assertTrue("avatar: $avatar", avatar.startsWith(StandIns.backend.baseUrl.substringBefore("/api/") + "/files/"))
    }
}
