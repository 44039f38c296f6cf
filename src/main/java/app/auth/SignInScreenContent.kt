/*
 * Composable column body for the sign-in screen. It renders the profile fields and a Sign in
 * button whose click handler is AuthActions. A Google sign-in block is added only when a Google
 * web client id is configured. A tappable line at the end leads to account creation. Every state
 * holder is passed in by the caller and shared with the other screen parts, so edits made here
 * show up wherever the same holders are read.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.config.googleWebClientId
import app.google.GoogleSignInButton
import app.theme.BrandPrimary
import kotlinx.coroutines.CoroutineScope

// ════════════════════════════════════════════════════════════════
// SIGN IN CONTENT
// ════════════════════════════════════════════════════════════════
internal class SignInScreenContent(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val enabled: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onCreateAccount: () -> Unit,
    private val onBack: () -> Unit,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val genderState: MutableState<String>,
    private val uiState: State<UiState>,
    private val dobState: MutableState<String>,
    private val countryState: MutableState<String>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        ContentColumn {
            ProfileContent(onBack, emailState, passwordState, genderState, uiState, dobState, countryState)
        }
        Spacer(Modifier.height(20.dp))
        // Keyed only on viewModel and email, so a new handler is built when one of those changes,
        // not when the field states recompose.
        val onSignIn = remember(viewModel, email) {
            AuthActions(viewModel, email, emailState, dobState, countryState)
        }
        // The enabled flag comes from the constructor, while the spinner follows isLoading in the
        // current UI state.
        PrimaryButton(
            text = "Sign in",
            onClick = onSignIn,
            enabled = enabled,
            loading = uiState.value.isLoading,
        )
        // The separator and the Google button are left out entirely when googleWebClientId returns
        // a blank string.
        if (!googleWebClientId(context).isBlank()) {
            Spacer(Modifier.height(18.dp))
            OrDivider("OR")
            Spacer(Modifier.height(18.dp))
            // Remembered on scope, context and viewModel so the same launcher is reused across
            // recompositions.
            val onGoogleSignIn = remember(scope, context, viewModel) {
                LaunchAction(scope, context, viewModel, 0)
            }
            GoogleSignInButton(onGoogleSignIn)
        }
        Spacer(Modifier.height(16.dp))
        // Two spans are used so only "Create an account" takes the brand colour and semibold
        // weight.
        val annotated = buildAnnotatedString {
            withStyle(SpanStyle(color = MutedTextColor)) {
                append("New to Nimbus?  ")
            }
            withStyle(SpanStyle(color = BrandPrimary, fontWeight = FontWeight.SemiBold)) {
                append("Create an account")
            }
        }
        // The modifiers are ordered on purpose: clip comes before clickable so the ripple follows
        // the rounded corners. Padding comes after clickable so the touch area includes the
        // vertical padding.
        Text(
            annotated,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onCreateAccount)
                .padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
