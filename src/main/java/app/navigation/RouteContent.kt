/*
 * Chooses which screen a navigation destination shows, based on a route index fixed when the
 * object is built. The same onNavigate callback is passed to every screen. Route arguments are
 * read from the back stack entry's Bundle, with a default when the key is missing. String
 * arguments are URL-decoded, which mirrors the encoding done in WebViewNavigator. The object is
 * called as a plain Function4 and forwards the call to its stored composable lambda.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.chat.ChatComposables
import app.common.DividerColor
import app.deleteaccount.LegalPage
import app.dispatch.GameSelectRow
import app.earnings.ui.RequestWithdrawalForm
import app.flows.DualCallbackScreen
import app.helpers.LiveUiHelpers
import app.host.ui.UiUtils
import app.pages.TermsScreen
import app.pages.TopBarScreen
import app.profile.edit.EditProfileScreen
import app.ui.screens.ComposeUtils
import java.net.URLDecoder
import app.composition.composableAs

/**
 * Composable contendo o `when` de roteamento entre telas.
 */
internal class RouteContent(val onNavigate: () -> Unit, val routeIndex: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    // The composable lambda that holds it calls it as a plain Function4 (scope, entry, composer,
    // changed), so the routing below runs as a composable lambda invoked through that form.
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> show(scope, entry) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The stored lambda is viewed through composableAs as a Function4 and called with the same
        // composer and change flags this method received.
        composableAs<Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>>(content).invoke(scope, entry, composer, changed)
    }

    @Composable
    private fun show(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indexes 0 through 10 each map to one screen. Any other value, including a negative one,
        // shows the change-password screen.
        when (routeIndex) {
            0 -> DualCallbackScreen(onNavigate, onNavigate)
            1 -> DividerColor.BackNavigableScreen(onNavigate)
            2 -> {
                // A missing key or a missing arguments Bundle gives conversation id 0.
                val conversationId = entry.arguments?.getInt("conversationId") ?: 0
                val peerName = getDecodedArgument(entry, "peerName")
                ChatComposables.renderChatScreen(conversationId, peerName, onNavigate)
            }
            3 -> EditProfileScreen(onNavigate)
            4 -> RequestWithdrawalForm(onNavigate, onNavigate)
            5 -> {
                // Without a "kind" argument, the ranking opens in "level" mode.
                val kind = entry.arguments?.getString("kind") ?: "level"
                UiUtils.RankingScreen(kind, onNavigate)
            }
            6 -> LiveUiHelpers.BackHandledScreen(onNavigate)
            7 -> TopBarScreen(onNavigate)
            8 -> {
                val ticketId = entry.arguments?.getInt("ticketId") ?: 0
                GameSelectRow.TicketDetailsScreen(ticketId, onNavigate)
            }
            9 -> {
                // Only the exact string "terms" selects TERMS. A missing page or any other value
                // shows PRIVACY.
                val page = if (entry.arguments?.getString("page") == "terms")
                    LegalPage.TERMS
                else
                    LegalPage.PRIVACY
                TermsScreen(page, onNavigate)
            }
            10 -> {
                val url = getDecodedArgument(entry, "url")
                val game = entry.arguments?.getBoolean("game") ?: false
                // A blank title or art becomes null. For example, "title=" with nothing after it
                // reaches WebViewScreen as null.
                val title = getDecodedArgument(entry, "title").takeUnless { it.isBlank() }
                val art = getDecodedArgument(entry, "art").takeUnless { it.isBlank() }
                GameSelectRow.WebViewScreen(url, onNavigate, game, title, art)
            }
            else -> ComposeUtils.ChangePasswordScreen(onNavigate)
        }
    }

    /**
     * A missing key yields an empty string before decoding. URLDecoder turns '+' into a space and
     * %XX sequences into UTF-8 characters. A malformed % sequence throws IllegalArgumentException.
     */
    private fun getDecodedArgument(entry: NavBackStackEntry, key: String): String {
        val encoded = entry.arguments?.getString(key) ?: ""
        return URLDecoder.decode(encoded, "UTF-8")
    }
}
