/*
 * Returns the content lambda that AnimatedContent calls with each target step, which shows one of
 * two registration pages. Step 1 collects a photo and account details, and a Continue button sets
 * step to 2. Any other value shows the profile fields, a button that calls viewModel.register with
 * every current field value, and a link that sets step back to 1. All field values live in state
 * holders owned by the caller, so moving between pages keeps what was typed. Enabling rules come
 * in from outside as continueEnabled and createEnabled, while the hint text below Continue repeats
 * some of those checks for display only.
 */
package app.auth

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ContinueIcon
import app.theme.AccentColor
import app.ui.screens.PrimaryButton

/**
 * Content of the "registerStep" animation: step 1 shows photo & account,
 * any other step shows the profile fields and the create button.
 */
internal fun registerStepAnimation(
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
    step: MutableIntState,
    context: Context,
    nameState: MutableState<String>,
    dobState: MutableState<String>,
    countryState: MutableState<String>,
    isGuest: Boolean,
    genderState: MutableState<String>,
): @Composable AnimatedContentScope.(Int) -> Unit = { targetStep ->
    Column(modifier = Modifier.fillMaxSize()) {
        // The branch tests the targetStep lambda argument rather than step.intValue, so during a
        // fade the outgoing and incoming copies each keep drawing their own page. Only exactly 1
        // selects the account page.
        if (targetStep == 1) {
            // The avatar shows whatever Uri avatarState holds, and a tap only calls onPhotoPick;
            // this code never writes avatarState.
            ProfileAvatar(
                uri = avatarState.value,
                onClick = { onPhotoPick() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Both the caption and its colour switch on whether a photo Uri is set.
            Text(
                if (avatarState.value == null) "Tap to add your profile photo" else "Looking good \u2014 tap to change",
                modifier = Modifier.fillMaxWidth(),
                color = if (avatarState.value == null) MutedTextColor else AccentColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.height(14.dp))
            AuthCard(spacing = 14.dp) {
                AccountFields(emailState, confirmState, termsState, uiState, phoneState, passwordState)
            }
            // The weighted spacer takes the free height so the button sits at the bottom, and the
            // fixed 14.dp spacer keeps a minimum gap when the fields fill the page.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(14.dp))
            // The click does no checks of its own; whether it can fire depends entirely on
            // continueEnabled.
            PrimaryButton(
                text = "Continue",
                onClick = { step.intValue = 2 },
                enabled = continueEnabled,
                icon = ContinueIcon,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The first failing check wins, in the order photo, identifier, password. For example,
            // with a photo set, a valid identifier and the password "abc12" (length 5), the
            // password message is shown.
            val hint = when {
                avatarState.value == null -> "Add a profile photo to continue."
                // isPhoneInput(emailState) picks between phone and email wording for the same
                // field.
                !identifierValid -> if (isPhoneInput(emailState)) "Enter a valid phone number." else "Enter a valid email."
                // The limit is strict: 7 characters shows this message, and 8 falls through to the
                // next-step text.
                passwordState.value.length < 8 -> "Your password needs at least 8 characters."
                else -> "Step 2 of 2 is next: your name, birthday and country."
            }
            Text(
                hint,
                modifier = Modifier.fillMaxWidth(),
                color = MutedTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        } else {
            // Every step value other than 1 lands here, not only 2.
            AuthCard(spacing = 14.dp) {
                ProfileFields(context, nameState, uiState, dobState, countryState, isGuest, genderState)
            }
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(14.dp))
            // The values are read when the button is clicked, so register receives the latest
            // text, including the separate pendingPhone and phoneState values.
            PrimaryButton(
                text = "Create my account",
                onClick = {
                    viewModel.register(
                        pendingPhone,
                        avatarState.value,
                        nameState.value,
                        emailState.value,
                        phoneState.value,
                        passwordState.value,
                        dobState.value,
                        countryState.value,
                        genderState.value,
                    )
                },
                enabled = createEnabled,
                loading = uiState.value.isLoading,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "Every field is required \u2014 it only takes a moment.",
                modifier = Modifier.fillMaxWidth(),
                color = MutedTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The back link is disabled while uiState reports loading, so the page cannot switch
            // away during registration; otherwise it sets step to 1 and the fields keep their
            // values.
            Text(
                "\u2190 Back to photo & account",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(enabled = !uiState.value.isLoading) { step.intValue = 1 }
                    .padding(vertical = 6.dp),
                color = AccentColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
