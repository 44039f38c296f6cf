/*
 * Checks the leaderboard endpoints through LiveApiHolder2 and LeaderboardViewModel against gift
 * and PK records added to the shared backend store. Because that store keeps earlier tests' data,
 * each check first reads a score and then asserts the change. Every test runs signed in as meera,
 * since signIn stores her session, and the API built over that session sends requests as her.
 * awaitLoaded pumps the main looper until the view model stops loading.
 */
package leaderboard

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.SearchLeaderboardApi
import app.StandIns
import app.datastore.SessionRepository
import app.leaderboard.LeaderboardPeriod
import app.remote.api.AuthRepository
import app.remote.api.LiveApiHolder2
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto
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
import stubs.backend.GiftRecord
import stubs.backend.PkMatch
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/** Leaderboards through LeaderboardViewModel and LiveApiHolder2, computed from the stand-in's gifts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    /**
     * Built over the same session that signIn fills, so its calls are made as meera.
     */
    private val repo = LiveApiHolder2(StandIns.api(SearchLeaderboardApi::class.java, session))
    private val store = StandIns.backend.store
    /**
     * single throws unless exactly one account has that username.
     */
    private fun id(name: String) = store.accounts.values.single { it.username == name }.id

    /**
     * The trailing Unit makes runBlocking, and so signIn, return Unit, as JUnit needs.
     */
    @Before
    fun signIn() = runBlocking {
        AuthRepository(StandIns.api(AuthApi::class.java, session), session, context).signUp("", "meera@backend.example", "meera-pass")
        Unit
    }

    /**
     * A user missing from the board scores 0, so a first gift compares from zero; each entry is
     * assumed to carry a user.
     */
    private fun List<LeaderboardEntryDto>.scoreOf(name: String) = singleOrNull { it.user!!.username == name }?.score ?: 0L

    @Test
    fun theHostsBoardRanksTodaysGiftsAndThePeriodChangesIt() {
        // The score before the gift is read first because earlier gifts to asha persist in the
        // store.
        val before = runBlocking { (repo.hostsLeaderboard("daily") as ApiSuccess).data.scoreOf("asha") }
        store.gifts += GiftRecord(id("meera"), id("asha"), null, 300)
        // Dated 40 days ago, this gift falls outside today's board; for example, if before is
        // 1000, asha's daily score must be exactly 1300.
        store.gifts += GiftRecord(id("meera"), id("ravi"), null, 40, Instant.now().minus(40, ChronoUnit.DAYS))
        val vm = LeaderboardViewModel(repo, session)
        awaitLoaded(vm)
        val daily = vm.uiState.value.entries
        assertEquals(before + 300, daily.scoreOf("asha"))
        // Ranks must run 1, 2, …, n in list order.
        assertEquals((1..daily.size).toList(), daily.map { it.rank })
        assertEquals(daily.sortedByDescending { it.score }, daily)

        vm.selectPeriod(LeaderboardPeriod.MONTHLY)
        awaitLoaded(vm)
        assertEquals(LeaderboardPeriod.MONTHLY, vm.uiState.value.period)
        // ">=" because the monthly board also holds older gifts besides this one.
        assertTrue(vm.uiState.value.entries.scoreOf("asha") >= before + 300)
    }

    @Test
    fun giftersGlobalCountryAndPkBoards() = runBlocking {
        val sent = (repo.giftersLeaderboard("weekly") as ApiSuccess).data.scoreOf("ravi")
        store.gifts += GiftRecord(id("ravi"), id("asha"), null, 70)
        // Weekly gifter scores count what ravi sent, so a 70-coin gift raises his score by exactly
        // 70.
        assertEquals(sent + 70, (repo.giftersLeaderboard("weekly") as ApiSuccess).data.scoreOf("ravi"))
        assertTrue((repo.globalLeaderboard() as ApiSuccess).data.scoreOf("asha") >= 70)
        assertTrue((repo.countryLeaderboard("IN") as ApiSuccess).data.scoreOf("asha") >= 70)
        // A country with no ranked users gives an empty success, not an error.
        assertTrue((repo.countryLeaderboard("NP") as ApiSuccess).data.isEmpty())

        val room = store.liveRooms.values.single { it.host.username == "asha" }
        val wins = (repo.pkLeaderboard() as ApiSuccess).data.scoreOf("asha")
        // An ended match whose winnerId is asha's host id adds one win to her PK score.
        store.pkMatches[78] = PkMatch(78, room, room).apply { status = "ended"; winnerId = room.host.id }
        // The finally block removes match 78 even when the assertion fails, so other tests see the
        // PK data unchanged.
        try {
            assertEquals(wins + 1, (repo.pkLeaderboard() as ApiSuccess).data.scoreOf("asha"))
        } finally {
            store.pkMatches.remove(78)
        }
        // An unsupported period comes back as ApiError with this message.
        assertEquals("The selected period is invalid.", (repo.hostsLeaderboard("yearly") as ApiError).message)
    }

    /**
     * Tries up to 200 times, each idling the main looper for 50 ms and sleeping 20 ms so
     * background work can finish. It then asserts that loading stopped without an error.
     */
    private fun awaitLoaded(vm: LeaderboardViewModel) {
        var tries = 0
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        } while (vm.uiState.value.loading && ++tries < 200)
        assertFalse(vm.uiState.value.loading)
        assertEquals(null, vm.uiState.value.error)
    }
}
