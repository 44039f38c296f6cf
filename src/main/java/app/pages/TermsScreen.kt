/*
 * Shows one legal page. It asks LegalViewModel to load the page, then renders its uiState as a
 * spinner, as an error with a retry, or as the page's HTML in a WebView. The top bar is titled
 * from the loaded page.
 */
package app.pages

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.deleteaccount.HtmlLoaderAction
import app.deleteaccount.LegalPage
import app.deleteaccount.LegalViewModel
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import app.ui.components.ErrorState

/** Terms or privacy page: loads [page] and shows its HTML content, with a retry on error. */
@Composable
fun TermsScreen(page: LegalPage, onBack: () -> Unit, viewModel: LegalViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // The effect is keyed on page, so the load runs on first composition and again only when a
    // different page is passed. The retry button calls load directly.
    LaunchedEffect(page) { viewModel.load(page) }
    // Used when no page is loaded yet or its title is blank. Any page other than TERMS gets the
    // privacy title.
    val fallbackTitle = if (page == LegalPage.TERMS) "Terms of Service" else "Privacy Policy"
    Scaffold(
        topBar = { LiveScreenContent(state.page?.title?.ifBlank { null } ?: fallbackTitle, onBack) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            val error = state.error
            // Loading is checked before error, so while a reload runs the spinner replaces any
            // previous error.
            when {
                state.loading -> LoadingIndicator()
                error != null -> ErrorState(error) { viewModel.load(page) }
                else -> {
                    val html = state.page?.content.orEmpty()
                    AndroidView(
                        factory = { context -> WebView(context) },
                        modifier = Modifier.fillMaxSize(),
                        update = remember(html) { HtmlLoaderAction(html, 0) },
                    )
                }
            }
        }
    }
}
