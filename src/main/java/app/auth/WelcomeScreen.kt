/*
 * Hosts the sign-in entry screen on a transparent Scaffold over the brand gradient and hands its
 * body to ScreenContent, together with the scope, context and view model it needs. Two effects
 * watch uiState: one navigates after authentication, the other reports errors through the snackbar
 * host.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart

/**
 * The "welcome" route: the branding over the brand gradient and the sign-in sheet (ScreenContent
 * kind 1). "Sign in" runs [onSignIn], "Create an account" [onRegister], and a successful Google
 * sign-in [onSignedIn]; a failed one shows its message (ErrorMessageEffect).
 */
@Composable
fun WelcomeScreen(onSignedIn: () -> Unit, onSignIn: () -> Unit, onRegister: () -> Unit, viewModel: AuthViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val authenticated = uiState.value.authenticated
    // The effect is keyed on authenticated, so it reruns each time the flag changes. It acts only
    // on true, calling resetAuthenticated first and then onSignedIn.
    LaunchedEffect(authenticated) {
        if (authenticated) {
            viewModel.resetAuthenticated()
            onSignedIn()
        }
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // ErrorMessageEffect serves as the effect's suspend block. A new one is built on each
    // recomposition, but only a change in errorMessage restarts the effect.
    LaunchedEffect(uiState.value.errorMessage, ErrorMessageEffect(uiState, snackbarHostState, viewModel))
    // containerColor is transparent, so the gradient set on the modifier shows through the
    // Scaffold.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(BrandGradientStart, BrandGradientEnd))),
        containerColor = Color.Transparent,
    ) { padding ->
        val content = ScreenContent(
            onSignIn, scope, context, viewModel,
            onRegister, uiState, 1,
        )
        // ScreenContent returns a function of the Scaffold's inner padding. Calling it with that
        // padding keeps the sheet clear of the snackbar area and the insets.
        content(padding)
    }
}
