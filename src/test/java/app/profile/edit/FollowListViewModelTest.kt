/*
 * Runs FollowListViewModel directly against the shared backend, with no activity. Two users are
 * registered through AuthRepository, and the second one, who stays signed in, follows the first.
 * The view model is then reloaded once for the star's followers and once for the fan's following
 * list. waitFor idles the Robolectric main looper between polls, so work the view model posts to
 * the main thread gets a chance to run.
 */
package app.profile.edit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.UserApi
import app.StandIns
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.remote.api.AuthRepository
import app.remote.api.FollowRepository
import app.remote.api.UserFetchCall
import app.remote.api.UserResolver
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The follow list screen's view model: a follow shows in the followed user's followers tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowListViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val users = FollowRepository(StandIns.api(UserApi::class.java, session), session)

    /**
     * The nanoTime suffix gives each call its own email, so a name can be reused in the shared
     * store.
     */
    private suspend fun newUser(name: String): Int =
        (auth.updateProfile("", "$name-${System.nanoTime()}@backend.example", "secret-pass", "female", "2000-01-01", "IN", name, "")
            as ApiSuccess).data.user.id

    private fun waitFor(check: () -> Boolean) {
        // Up to 200 polls with 25 ms sleeps, about five seconds in all, before the test fails.
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        fail("timed out")
    }

    @Test
    fun aFollowShowsInTheFollowersTab() {
        val (star, fan) = runBlocking {
            val star = newUser("Listed")
            val fan = newUser("Follower")
            // The fan is signed in at this point, so this follows the star; the result isn't
            // checked here.
            safeApiCall { UserFetchCall(users, star)() }
            star to fan
        }
        val vm = FollowListViewModel(users, UserResolver(users))
        vm.reload(star, "followers")
        waitFor { !vm.state.value.loading }
        assertEquals(listOf(fan), vm.state.value.users.map { it.id })
        assertEquals("Follower", vm.state.value.users.single().name)
        vm.reload(fan, "following")
        // The list is part of the check as well as loading, so the followers state left from the
        // first load, with loading already false, can't end the wait.
        waitFor { !vm.state.value.loading && vm.state.value.users.map { it.id } == listOf(star) }
    }
}
