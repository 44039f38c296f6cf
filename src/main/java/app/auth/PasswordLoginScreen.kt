package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.ui.components.PrimaryButton

/**
 * The "password_login" route: the login form (phone or e-mail, and the password) and "Sign in", which signs in
 * through AuthViewModel (auth/login). The server's message shows under the form; once signed in, [onSignedIn] runs.
 */
@Composable
fun PasswordLoginScreen(
    onBack: () -> Unit,
    onForgotPassword: () -> Unit,
    onSignedIn: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val usePhone = rememberSaveable { mutableStateOf(false) }
    val phone = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val countryCode = rememberSaveable { mutableStateOf("+91") }
    val password = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(uiState.value.authenticated) {
        if (uiState.value.authenticated) {
            viewModel.resetAuthenticated()
            onSignedIn()
        }
    }
    Scaffold(topBar = { LiveScreenContent("Welcome back", onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(16.dp))
            LoginFormContent(usePhone, phone, email, uiState, countryCode, password, onForgotPassword)
            uiState.value.errorMessage?.let { message ->
                Spacer(Modifier.height(8.dp))
                Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(20.dp))
            PrimaryButton(
                text = "Sign in",
                onClick = {
                    if (usePhone.value) {
                        viewModel.submit(password.value, null, countryCode.value + phone.value)
                    } else {
                        viewModel.submit(password.value, email.value, null)
                    }
                },
                loading = uiState.value.isLoading,
            )
        }
    }
}
