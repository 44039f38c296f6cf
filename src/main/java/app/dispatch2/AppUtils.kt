package app.dispatch2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.agency.AgencyDashboardItems
import app.deleteaccount.DeleteAccountAction
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.LogoutAction
import app.live.room.LiveScreenContent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.push.Conversation
import app.push.DeepLinkState
import app.push.LiveViewerTarget
import app.push.Link
import app.push.ProfileTarget
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.components.PrimaryButton
import app.auth.AuthViewModel
import app.auth.LoginFormContent
import org.json.JSONObject

object AppUtils {
    /**
     * Reads the deep-link target of a push from its additionalData; null when there is none.
     * [pushKey] is the push's title, which names the sender of a chat message.
     */
    fun parseDeepLinkFromJson(data: JSONObject?, pushKey: String?): DeepLinkState? {
        if (data == null) return null
        val values = data.keys().asSequence().associateWith { data.optString(it) }
        return parseDeepLink(pushKey, values)
    }

    /**
     * The first of conversation_id, room_id, user_id and url that holds a usable value picks the
     * target: a chat (its peer named by [pushKey]), a live room, a profile or a web page. Ids that
     * are not numbers and blank urls count as absent.
     */
    fun parseDeepLink(pushKey: String?, data: Map<String, String>): DeepLinkState? {
        data["conversation_id"]?.toIntOrNull()?.let { return Conversation(it, pushKey.orEmpty()) }
        data["room_id"]?.toIntOrNull()?.let { return LiveViewerTarget(it) }
        data["user_id"]?.toIntOrNull()?.let { return ProfileTarget(it) }
        return data["url"]?.takeIf { it.isNotBlank() }?.let { Link(it) }
    }

    /**
     * The "delete_account" route: an optional reason and "Delete my account", which requests the deletion and signs out
     * (LogoutAction); then [onDeleted] runs. The request's error shows as a snackbar (DeleteAccountAction).
     */
    @JvmStatic
    @Composable
    fun ManagedScreen(onBack: () -> Unit, onDeleted: () -> Unit, viewModel: DeleteAccountViewModel = hiltViewModel()) {
        val uiState = viewModel.uiState.collectAsState()
        val snackbar = remember { SnackbarHostState() }
        LaunchedEffect(uiState.value.error) { DeleteAccountAction(uiState, snackbar, viewModel) }
        LaunchedEffect(uiState.value.deleted) { if (uiState.value.deleted) onDeleted() }
        Scaffold(topBar = { LiveScreenContent("Delete account", onBack) }, snackbarHost = { SnackbarHost(snackbar) }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(24.dp)) {
                Text(
                    "Your account, coins and messages are deleted after a grace period. Signing in again before then keeps it.",
                    style = MaterialTheme.typography.bodyMedium,
                )
                OutlinedTextField(
                    uiState.value.reason,
                    { reason -> viewModel.uiState.update { it.copy(reason = reason) } },
                    Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    label = { Text("Reason (optional)") },
                )
                Button(
                    onClick = { viewModel.viewModelScope.launch { LogoutAction(viewModel) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.value.busy,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) { AgencyDashboardItems(uiState, 5).invoke(null, currentComposer, 0) }
            }
        }
    }

    /**
     * The "password_login" route: the login form (phone or e-mail, and the password) and "Sign in", which signs in
     * through AuthViewModel (auth/login). The server's message shows under the form; once signed in, [onSignedIn] runs.
     */
    @JvmStatic
    @Composable
    fun LoginScreen(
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
}
