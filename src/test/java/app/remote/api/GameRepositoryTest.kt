/*
 * Checks GameRepository through a GameApi that StandIns.api binds to a SessionRepository. Each
 * test first signs up an account with a chosen coin balance, so the calls after it run as that
 * account. Results are cast to ApiSuccess or ApiError, so an unexpected outcome fails the test
 * with a ClassCastException. Balances after a bet are also checked against the account held in
 * StandIns.backend.store.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.GameApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** Games (GameRepository over GameApi): the list by category and search, launching one, playing with a bet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val games = GameRepository(StandIns.api(GameApi::class.java, session))
    private val store = StandIns.backend.store

    @Test
    fun theListFiltersByCategoryAndSearch() = runBlocking {
        signUpWithCoins(context, session, "lister", 0)
        assertTrue((games.load() as ApiSuccess).data.size > 2)
        assertTrue((games.load("Arcade") as ApiSuccess).data.all { it.category == "Arcade" })
        assertEquals(listOf("lucky-dice"), (games.load(null, "dice") as ApiSuccess).data.map { it.slug })
    }

    @Test
    fun launchGivesAPageOfTheStandIn() = runBlocking {
        signUpWithCoins(context, session, "launcher", 0)
        val launch = (games.stream("fruit-party", "full") as ApiSuccess).data
        assertEquals("full", launch.embed)
        assertTrue(URL(launch.url).readText().contains("Fruit Party"))
    }

    @Test
    fun aBetMovesTheCoinsByTheDrawnResult() = runBlocking {
        val me = signUpWithCoins(context, session, "player", 1000)
        // Worked case: a 100 bet from 1000 coins leaves 900 before winnings. newBalance is then
        // 1090 on a win, which pays 190, and 900 on a loss.
        val r = (games.play("coin-flip", 100, null, null) as ApiSuccess).data
        assertEquals(1000 - 100 + r.winAmount, r.newBalance)
        assertEquals(if (r.isWin) 190L else 0L, r.winAmount)
        assertEquals(r.newBalance, store.accounts[me.id]!!.coins)
        // A 5000 bet is more than either possible balance, 900 or 1090, so it is refused with the
        // store's message.
        assertEquals("Insufficient coins.", (games.play("lucky-dice", 5000, null, null) as ApiError).message)
    }
}
