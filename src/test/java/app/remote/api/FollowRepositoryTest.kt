/*
 * Tests profiles, visits, follows, friends, blocking, reporting and profile editing through
 * FollowRepository and its call helpers, against the shared backend. newUser registers a fresh
 * account through AuthRepository, which also signs it in, so in each test the user created last is
 * the one making the calls. Helpers that return a body are wrapped in safeApiCall, and helpers
 * that return no body in safeEmptyApiCall. Results are checked as ApiSuccess or ApiError, down to
 * their codes and messages. ids reduces a paged user list to its ids.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.UserApi
import app.StandIns
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profiles and follows through FollowRepository and its call helpers, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val users = FollowRepository(StandIns.api(UserApi::class.java, session), session)

    /** Registers a fresh account (which signs it in) and returns its id. */
    private suspend fun newUser(name: String): Int =
        (auth.updateProfile("", "$name-${System.nanoTime()}@backend.example", "secret-pass", "female", "2000-01-01", "IN", name, "")
            as ApiSuccess).data.user.id

    /**
     * Casting to ApiSuccess makes a failed call show up as a ClassCastException.
     */
    private fun ids(r: app.result.ApiResult<com.evmeto.live.data.remote.PagedResponse<com.evmeto.live.data.remote.dto.SimpleUserDto>>) =
        (r as ApiSuccess).data.data.map { it.id }

    @Test
    fun aProfileShowsItsStatsAndRecordsTheVisit() = runBlocking {
        val host = newUser("Host")
        val viewer = newUser("Viewer")
        // Fetching the profile as the viewer doesn't count a visit; the count is still 0.
        val profile = (users.fetchSingle(host) as ApiSuccess).data
        assertEquals("Host", profile.name)
        assertEquals(0, profile.visitorsCount)
        // After deleteItemSuspend on the host succeeds, the visitors list holds the viewer and the
        // count reads 1.
        assertTrue(safeEmptyApiCall { deleteItemSuspend(users, host) } is ApiSuccess)
        assertEquals(listOf(viewer), ids(users.visitors(host, 1)))
        assertEquals(1, (users.fetchSingle(host) as ApiSuccess).data.visitorsCount)
    }

    @Test
    fun followThenUnfollow() = runBlocking {
        val star = newUser("Star")
        val fan = newUser("Fan")
        // The fan was signed in last, so this call makes the fan follow the star.
        assertTrue(safeApiCall { UserFetchCall(users, star)() } is ApiSuccess)
        assertTrue((users.isFollowing(star) as ApiSuccess).data)
        assertEquals(listOf(fan), ids(users.followers(star, 1)))
        assertEquals(listOf(star), ids(users.following(fan, 1)))
        assertEquals(1, (users.fetchSingle(star) as ApiSuccess).data.followersCount)

        // removeItemCoroutine undoes the follow, which empties the star's followers.
        assertTrue(safeApiCall { removeItemCoroutine(users, star) } is ApiSuccess)
        assertFalse((users.isFollowing(star) as ApiSuccess).data)
        assertEquals(emptyList<Int>(), ids(users.followers(star, 1)))
        // The fan is signed in, so following the fan is a self-follow and is refused.
        assertEquals("You cannot follow yourself.", (safeApiCall { UserFetchCall(users, fan)() } as ApiError).message)
    }

    @Test
    fun followingEachOtherMakesFriends() = runBlocking {
        val email = "Mate-${System.nanoTime()}@backend.example"
        // Mate is registered with a known email so the test can sign back in as Mate later.
        val mate = (auth.updateProfile("", email, "secret-pass", "male", "2000-01-01", "IN", "Mate", "") as ApiSuccess).data.user.id
        val me = newUser("Me")
        safeApiCall { UserFetchCall(users, mate)() }
        // A one-way follow doesn't make friends.
        assertEquals(emptyList<Int>(), ids(users.friends(me, 1)))
        // Signing in as Mate lets the return follow come from Mate.
        auth.signUp(null, email, "secret-pass")
        safeApiCall { UserFetchCall(users, me)() }
        assertEquals(listOf(me), ids(users.friends(mate, 1)))
        // Once both follow each other, each appears in the other's friends list.
        assertEquals(listOf(mate), ids(users.friends(me, 1)))
    }

    @Test
    fun blockUnblockAndReport() = runBlocking {
        val pest = newUser("Pest")
        newUser("Victim")
        // Victim, signed in last, blocks Pest.
        assertTrue(safeApiCall { userBlock(users, pest) } is ApiSuccess)
        assertTrue((users.fetchSingle(pest) as ApiSuccess).data.isBlocked)
        // Following a user one has blocked is refused with 403.
        assertEquals(403, (safeApiCall { UserFetchCall(users, pest)() } as ApiError).code)
        // fetchItemCoroutine lifts the block, as the isBlocked check below shows.
        assertTrue(safeApiCall { fetchItemCoroutine(users, pest) } is ApiSuccess)
        assertFalse((users.fetchSingle(pest) as ApiSuccess).data.isBlocked)

        assertTrue(safeEmptyApiCall { reportSubmitCoroutine(users, pest, "spam", null) } is ApiSuccess)
        // A report with an empty reason fails validation with 422.
        assertEquals(422, (safeEmptyApiCall { reportSubmitCoroutine(users, pest, "", null) } as ApiError).code)
    }

    @Test
    fun editTheProfileAndItsPhoto() = runBlocking {
        val me = newUser("Before")
        // The profile saved is the signed-in user's own; no id is passed.
        val saved = users.createUserFromSession("After", "Sings at night", "Pune", "IN")
        assertEquals("After", (saved as ApiSuccess).data.displayName)
        assertEquals("Sings at night", (users.fetchSingle(me) as ApiSuccess).data.bio)
        val photo = "https://backend.example/files/me.png"
        // resolveUser sets the avatar to the given URL.
        assertEquals(photo, (users.resolveUser(photo) as ApiSuccess).data.avatar)
        assertEquals(photo, (users.fetchSingle(me) as ApiSuccess).data.avatar)
        // A name of only a space counts as empty and is refused with the required-field message.
        assertEquals("The display name field is required.", (users.createUserFromSession(" ", "", "", "") as ApiError).message)
    }
}
