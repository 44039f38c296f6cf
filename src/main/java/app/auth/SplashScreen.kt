/*
 * Holds the splash screen until the session check settles. It collects SessionViewModel's state
 * and lets one keyed effect call the matching navigation callback, while the branding and a
 * spinner stay on screen.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart

/**
 * The "splash" route: shows the logo while SessionViewModel checks the saved token and the ban
 * status, then runs [onSignedIn] for a valid session or [onSignedOut] otherwise.
 */
@Composable
internal fun SplashScreen(onSignedIn: () -> Unit, onSignedOut: () -> Unit, session: SessionViewModel = hiltViewModel()) {
    val state by session.state.collectAsState()
    // The effect is keyed on state, so each change to Authenticated or Unauthenticated triggers
    // its callback once. Initial does nothing and leaves the spinner showing. The when is
    // exhaustive over the sealed interface, so a new SessionState case must be handled here before
    // the code compiles.
    LaunchedEffect(state) {
        when (state) {
            SessionState.Authenticated -> onSignedIn()
            SessionState.Unauthenticated -> onSignedOut()
            SessionState.Initial -> Unit
        }
    }
    // This gradient matches AuthComponents.heroGradient but is built here as a separate brush, so
    // a change to one does not reach the other.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(BrandGradientStart, BrandGradientEnd))),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppLogo(104.dp)
        Spacer(Modifier.height(18.dp))
        Text(
            "Starbeam",
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.headlineLarge,
        )
        Spacer(Modifier.height(28.dp))
        // The spinner has no progress value, so it keeps turning until the effect navigates away.
        CircularProgressIndicator(color = Color.White, modifier = Modifier.size(28.dp), strokeWidth = 3.dp)
    }
}
