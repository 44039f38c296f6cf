/*
 * Renders the main screen as a composable function object. It collects the session state, starts
 * an observer effect keyed on the current session value, and draws a full-size box with a vertical
 * gradient background. Inside the box, a NavHost starting at "splash" fills the space. When
 * showHeader is true, a LiveNavBar is pinned to the bottom and the host is padded so the bar does
 * not cover it. The profileState and artUrlState values are supplied from outside and are read
 * again on every recomposition.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.deleteaccount.SessionViewModel2
import app.live.ui.BarHeight
import app.live.ui.FocusModifierFactory
import app.live.ui.LiveNavBar
import app.live.ui.NavTab
import app.live.ui.StateFactory
import app.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope

/**
 * Conteúdo composable da tela principal.
 */
internal class MainScreenContent(
    val session: SessionViewModel2,
    val navigator: NavHostController,
    val backgroundColor: Color?,
    val showHeader: Boolean,
    val onClose: () -> Unit,
    val onSelect: Function1<*, Unit>,
    val profileState: MutableState<NavTab>,
    val isProfile: Boolean,
    val userName: String,
    val artUrlState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val sessionState = session.sessionState.collectAsState()
        // This state is created by StateFactory(4). It survives configuration changes and
        // saved-instance restoration, and it is handed to the observer along with the session
        // state.
        val savedState = rememberSaveable(init = StateFactory(4) as () -> MutableState<Boolean>)
        val sessionValue = sessionState.value
        // The observer is rebuilt only when the session state object, the saved state or the
        // navigator changes, not on every recomposition.
        val observer = remember(sessionState, savedState, navigator) { LiveHostObserver(navigator, sessionState, savedState) }
        // A new session value cancels the running coroutine and starts the observer again with the
        // current state.
        LaunchedEffect(sessionValue, observer as suspend CoroutineScope.() -> Unit)
        val fill = Modifier.fillMaxSize()
        val tint = backgroundColor
        // With a background color, the top of the gradient uses that color at alpha 0.07. Without
        // one, the theme tint is used at alpha 0, so the whole gradient is transparent.
        Box(
            modifier = fill.composed(factory = FocusModifierFactory.instance).background(
                Brush.verticalGradient(
                    listOf(
                        (tint ?: ThemeColors.backdropTint).copy(alpha = if (tint != null) 0.07f else 0f),
                        Color.Transparent
                    )
                )
            )
        ) {
            // Reserva espaço para a barra inferior e a barra de navegação do sistema quando o cabeçalho é exibido.
            val bottomPadding = if (showHeader) {
                // The system bar inset is read in pixels and converted with the current density,
                // then BarHeight is added. For example, a 48 px inset at density 2 gives 24.dp
                // plus BarHeight.
                with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() } + BarHeight
            } else {
                0.dp
            }
            val hostModifier = fill.padding(bottom = bottomPadding)
            // The graph builder is remembered so NavHost receives the same builder across
            // recompositions unless one of its inputs changes.
            val graphBuilder = remember(navigator, onClose, onSelect, profileState) {
                ContentBuilder(navigator, onClose, onSelect, profileState, 0)
            }
            NavHost(navController = navigator, startDestination = "splash", modifier = hostModifier, builder = graphBuilder)
            if (showHeader) {
                // While on the profile, the bar always highlights PROFILE, whatever tab
                // profileState holds.
                val selectedTab = if (isProfile) NavTab.PROFILE else profileState.value
                val value = artUrlState.value
                val barModifier = Modifier.align(Alignment.BottomCenter)
                val tabContent = remember(isProfile, navigator, profileState, userName) {
                    TabSelectionContent(isProfile, navigator, userName, profileState)
                }
                // NestedNavAction is cast to () -> Unit because LiveNavBar's onGoLive expects a
                // no-argument callback.
                val profileClick = remember(onSelect, navigator) { NestedNavAction(onSelect, navigator, 0) }
                LiveNavBar(selected = selectedTab, onSelect = tabContent, onGoLive = profileClick as () -> Unit, profileLabel = value, modifier = barModifier)
            }
        }
    }
}
