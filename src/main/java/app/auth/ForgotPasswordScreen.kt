/*
 * Runs a two-phase password reset on the shared AuthViewModel. The phase is read from
 * uiState.emailVerified rather than kept locally. The three inputs sit in rememberSaveable state,
 * so they survive configuration changes. One button submits either phase by building a
 * ResetSubmitAction from the current phase and the inputs. When passwordReset turns true, the
 * screen calls resetAuthenticated and then leaves through onReset.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.ui.components.PrimaryButton

/**
 * The "forgot_password" route: the e-mail and "Send code" (auth/forgot-password); once the server has
 * accepted the address, the code from the mail and a new password, and "Reset password"
 * (auth/reset-password), both through ResetSubmitAction. The server's message shows under the form; after
 * the reset, [onReset] runs.
 */
@Composable
fun ForgotPasswordScreen(
    onBack: () -> Unit,
    onReset: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val email = rememberSaveable { mutableStateOf("") }
    val code = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    // emailVerified is a nullable Boolean, and only true counts. Null (nothing sent yet) and false
    // both keep the first phase. SendResetCodeTask sets it to true when the backend accepts the
    // address.
    val codeSent = uiState.value.emailVerified == true
    // The effect is keyed on passwordReset, so it reruns only when that flag changes. The check
    // inside is needed because the effect also runs once on entry, when the flag is still false.
    LaunchedEffect(uiState.value.passwordReset) {
        if (uiState.value.passwordReset) {
            viewModel.resetAuthenticated()
            onReset()
        }
    }
    Scaffold(topBar = { LiveScreenContent("Forgot password", onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(16.dp))
            // The e-mail is locked once the code is sent, so the address on screen stays the one
            // the code went to.
            EmailField(email, enabled = !codeSent)
            // The code and password fields appear only in the second phase. Their saved values
            // persist even while the fields are hidden.
            if (codeSent) {
                Spacer(Modifier.height(12.dp))
                AuthTextField(
                    value = code.value,
                    onValueChange = { code.value = it },
                    label = "Code",
                    leadingIcon = Icons.Filled.Pin,
                    keyboardType = KeyboardType.Number,
                )
                Spacer(Modifier.height(12.dp))
                AuthTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = "New password",
                    leadingIcon = Icons.Filled.Lock,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                    isPassword = true,
                )
                // The meter draws nothing for an empty password, so no extra check is needed here.
                PasswordStrengthMeter(password.value)
            }
            // One message line serves both phases and shows whatever errorMessage the view model
            // last set.
            uiState.value.errorMessage?.let { message ->
                Spacer(Modifier.height(8.dp))
                Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(20.dp))
            // A new ResetSubmitAction is built on each tap and invoked at once with (). The label
            // and the action both follow codeSent, and the loading look mirrors uiState.isLoading.
            PrimaryButton(
                text = if (codeSent) "Reset password" else "Send code",
                onClick = { ResetSubmitAction(codeSent, viewModel, email, code, password)() },
                loading = uiState.value.isLoading,
            )
        }
    }
}
