package app.game

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpHost
import app.tap
import app.webViewOf
import com.evmeto.live.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The games, from the profile's "Games" row (a host's "Explore" list): the seeded games listed, a coin flip played for its least bet, and an external game opened on its launch page. */
@RunWith(RobolectricTestRunner::class)
class GamesScreenTest : FromLaunchTest() {
    @Test
    fun aListedGameIsPlayedAndAnotherOpensItsPage() {
        // The profile's "Explore" list, which holds the row, shows on a host's profile.
        val account = signUpHost(app, "gamer", 100)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Games")
        val list = awaitTexts(activity) { "Coin Flip" in it && "Lucky Dice" in it }
        assertTrue("texts on screen: $list", listOf("All", "Quick", "Casino", "Arcade").all { it in list })
        tap(activity, "Coin Flip")
        awaitText(activity, "Balance: 100 coins")
        tap(activity, "Play")
        val shown = awaitTexts(activity) { texts -> texts.any { it.startsWith("You won") || it.startsWith("You lost") } }
        // The bet and any win went through the ledger, and the dialog shows the same outcome and side drawn.
        val moves = StandIns.backend.store.ledger.of(account)
        assertEquals("ledger", -10L, moves.single { it.type == "game_bet" }.amount)
        val win = moves.singleOrNull { it.type == "game_win" }?.amount
        val outcome = if (win != null) "You won $win coins!" else "You lost 10 coins"
        assertTrue("texts on screen: $shown", outcome in shown && ("Heads" in shown || "Tails" in shown))
        assertEquals(100L - 10L + (win ?: 0L), account.coins)
        awaitText(activity, "Balance: ${account.coins} coins")
        // The next game's dialog opens clean, without the coin flip's result.
        tap(activity, "Close")
        tap(activity, "Lucky Dice")
        val next = awaitText(activity, "Balance: ${account.coins} coins")
        assertTrue("texts on screen: $next", next.none { it.startsWith("You won") || it.startsWith("You lost") })
        // Of the arcade games, an external one is launched: its launch page, a session of the stand-in's, opens in the web view.
        tap(activity, "Close")
        tap(activity, "Arcade")
        val arcade = awaitTexts(activity) { "Fruit Party" in it && "Coin Flip" !in it }
        assertTrue("texts on screen: $arcade", "Greedy Cat" in arcade)
        tap(activity, "Fruit Party")
        val page = awaitTexts(activity) { "Fruit Party" in it && "Greedy Cat" !in it }
        assertTrue("texts on screen: $page", "Fruit Party" in page && "Greedy Cat" !in page)
        val webView = webViewOf(activity)
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("${StandIns.backend.store.publicBase}/api/v1/games/session/"))
    }

    /** A bet the balance doesn't cover: the dialog offers "Top up coins" in place of Play, which opens the coin packages. */
    @Test
    fun tooFewCoinsForTheBetOffersATopUp() {
        signUpHost(app, "poorgamer", 0)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Games")
        tap(activity, "Coin Flip")
        val dialog = awaitText(activity, "Top up coins")
        assertTrue("texts on screen: $dialog", "Top up coins" in dialog && "Play" !in dialog)
        tap(activity, "Top up coins")
        val store = awaitText(activity, "Starter")
        assertTrue("texts on screen: $store", "Starter" in store)
    }
}
