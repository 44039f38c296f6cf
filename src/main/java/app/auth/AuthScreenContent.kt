/*
 * Composes the body of the sign-in or reset screen into the caller's ColumnScope: an icon badge, a
 * card holding the form fields, a submit button and, in reset mode only, a warning line. The class
 * holds the mode flag, the view model, both enable flags and the state holders. invoke() reads
 * these state holders during composition, so changes to them recompose the content. isResetMode
 * selects the icon, the button label, which enable flag applies and which contact value is
 * submitted.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.host.ui.ThemeColors
import app.live.ui.LoadingIndicator

class AuthScreenContent(
    val isResetMode: Boolean,
    val viewModel: AuthViewModel,
    val resetEnabled: Boolean,
    val sendEnabled: Boolean,
    val emailState: MutableState<String>,
    val uiStateHolder: State<UiState>,
    val codeState: MutableState<String>,
    val passwordState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // The badge is centred through ColumnScope.align: a 76dp circle filled with the accent
        // colour at 16% alpha.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(76.dp)
                .clip(CircleShape)
                .background(ThemeColors.accentColor.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                if (isResetMode) Icons.Filled.MarkEmailRead else u.O_2.l(),
                null,
                modifier = Modifier.size(34.dp),
                tint = ThemeColors.textColor,
            )
        }
        Spacer(Modifier.height(24.dp))
        // AuthFormFields is built and invoked on every composition, using the same state holders
        // as this class.
        AuthCard {
            AuthFormFields(isResetMode, emailState, uiStateHolder, codeState, passwordState)()
        }
        Spacer(Modifier.height(22.dp))
        // The button's error text comes from the current UiState error, so it updates on each
        // recomposition.
        LoadingIndicator(
            label = if (isResetMode) "Reset password" else "Send me a code",
            onClick = {
                val email = if (isResetMode) emailState.value else null
                val phone = if (!isResetMode) codeState.value else null
                val password = passwordState.value
                viewModel.submit(password, email, phone)
            },
            enabled = if (isResetMode) resetEnabled else sendEnabled,
            errorText = uiStateHolder.value.error,
        )
        // The hint explains that a reset signs the user out everywhere, so it appears only in
        // reset mode.
        if (isResetMode) {
            Spacer(Modifier.height(14.dp))
            Text(
                text = "Resetting signs you out everywhere — sign back in with the new password.",
                style = MaterialTheme.typography.labelSmall,
                color = AuthHintColor,
                modifier = Modifier.clip(RoundedCornerShape(10.dp)).padding(horizontal = 4.dp),
            )
        }
    }
}
