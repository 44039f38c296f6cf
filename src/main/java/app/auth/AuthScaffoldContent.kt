/*
 * Builds the body of the registration screen as a composable lambda with a ColumnScope receiver,
 * so it must be invoked inside a Column. It lays out a step indicator, an animated step area and a
 * sign-in line. The indicator and the AnimatedContent both read step.intValue, so when the step
 * content writes a new value the indicator updates and the area cross-fades to the other page.
 * Every other parameter is passed unchanged to registerStepAnimation, which builds the per-step
 * content. The caller owns all the state holders, so this lambda only reads and forwards them.
 * Modifier.weight(1f) gives the animated area the leftover height, which keeps the sign-in line
 * pinned at the bottom.
 */
package app.auth

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AccentColor

/** Body of the auth screen scaffold: step indicator, animated step content and the sign-in link. */
internal fun authScaffoldContent(
    onSignIn: () -> Unit,
    step: MutableIntState,
    onPhotoPick: () -> Unit,
    continueEnabled: Boolean,
    identifierValid: Boolean,
    viewModel: RegisterViewModel,
    pendingPhone: String,
    createEnabled: Boolean,
    avatarState: MutableState<Uri?>,
    emailState: MutableState<String>,
    confirmState: MutableState<String>,
    termsState: MutableState<Boolean>,
    uiState: State<UiState>,
    phoneState: MutableState<String>,
    passwordState: MutableState<String>,
    context: Context,
    nameState: MutableState<String>,
    dobState: MutableState<String>,
    countryState: MutableState<String>,
    isGuest: Boolean,
    genderState: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    RegisterStepIndicator(step.intValue)
    Spacer(modifier = Modifier.height(12.dp))
    AnimatedContent(
        targetState = step.intValue,
        modifier = Modifier.weight(1f),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "registerStep",
        content = registerStepAnimation(
            onPhotoPick,
            continueEnabled,
            identifierValid,
            viewModel,
            pendingPhone,
            createEnabled,
            avatarState,
            emailState,
            confirmState,
            termsState,
            uiState,
            phoneState,
            passwordState,
            step,
            context,
            nameState,
            dobState,
            countryState,
            isGuest,
            genderState,
        ),
    )
    Spacer(modifier = Modifier.height(6.dp))
    val signInLine = buildAnnotatedString {
        // The prompt and the link are spans of one AnnotatedString, so the clickable modifier
        // below covers the whole centred line and not just the words "Sign in".
        withStyle(SpanStyle(color = MutedTextColor)) {
            // The two trailing spaces are the only gap between the muted prompt and the link text.
            append("Already have an account?  ")
        }
        // The accent colour and semibold weight are the only visual cue that this span is the
        // tappable part.
        withStyle(SpanStyle(color = AccentColor, fontWeight = FontWeight.SemiBold)) {
            append("Sign in")
        }
    }
    Text(
        text = signInLine,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onSignIn)
            .padding(vertical = 6.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
