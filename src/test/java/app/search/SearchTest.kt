/*
 * Tests search through SearchViewModel and LiveApiHolder2 over SearchLeaderboardApi. Before each
 * test, the seeded account meera is signed into the shared session. The view model test advances
 * the main looper and sleeps in a loop until the debounced search has run. The repository test
 * calls the paged user and room searches directly.
 */
package app.search

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.SearchLeaderboardApi
import app.StandIns
import app.datastore.SessionRepository
import app.remote.api.AuthRepository
import app.remote.api.LiveApiHolder2
import app.result.ApiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Search through SearchViewModel and LiveApiHolder2 against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val repo = LiveApiHolder2(StandIns.api(SearchLeaderboardApi::class.java, session))

    @Before
    fun signIn() = runBlocking {
        // Signs in as the seeded meera, so the expected user search results include her.
        AuthRepository(StandIns.api(AuthApi::class.java, session), session, context).signUp("", "meera@backend.example", "meera-pass")
        // Unit makes the @Before method return nothing rather than signUp's result, as JUnit needs
        // setup methods to be void.
        Unit
    }

    @Test
    fun onlyTheLastQueryIsSearchedAfterTheDebounce() {
        val vm = SearchViewModel(repo)
        // "zz" is replaced before the debounce runs, so it is never searched; only "ash" gives
        // results.
        vm.onQueryChanged("zz")
        vm.onQueryChanged("ash")
        var tries = 0
        // do/while idles at least once, and then up to 200 tries of 50 ms looper time plus 20 ms
        // sleep, until searched turns true.
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        } while (!vm.uiState.value.searched && ++tries < 200)
        val state = vm.uiState.value
        assertTrue(state.searched)
        assertFalse(state.searching)
        assertEquals(listOf("asha"), state.hosts.map { it.username })
        assertTrue(state.users.isEmpty())
        assertEquals(listOf("Evening songs"), state.rooms.map { it.title })

        // A blank query clears the state at once, with no looper idling, so searched is false
        // straight after this call.
        vm.onQueryChanged(" ")
        assertFalse(vm.uiState.value.searched)
        assertTrue(vm.uiState.value.hosts.isEmpty())
    }

    @Test
    fun pagedUserAndRoomSearches() = runBlocking {
        // "MEE" finds the username "meera", so the user search ignores case.
        assertEquals(listOf("meera"), (repo.searchUsers("MEE") as app.result.ApiSuccess).data.data.map { it.username })
        assertEquals(listOf("Evening songs"), (repo.searchRooms("songs") as app.result.ApiSuccess).data.data.map { it.title })
        // An empty query is refused with 422.
        assertEquals(422, (repo.search("") as ApiError).code)
    }
}
