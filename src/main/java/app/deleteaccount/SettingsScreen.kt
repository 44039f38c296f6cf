package app.deleteaccount

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.live.ui.ContentSlotLambda
import app.settings.SettingsDivider
import app.settings.SettingsRow
import app.composition.composableAs
import appearance.AppearanceSettings
import kotlinx.coroutines.CoroutineScope

/** The settings' accent gradient (the change-password badge's colours), which the sign-out effect reads. */
@JvmField
val gradientBrush: Brush = Brush.linearGradient(listOf(Color(0xFF5B2DEB), Color(0xFFFF1F8E)))

/**
 * The "settings" route: the account (change password, delete the account), the appearance (theme mode, saved by AppearanceSettings),
 * the legal pages and help ([onOpenDocument] gets "terms" or "privacy"), the app's social links, and signing out, which LogoutViewModel
 * does after a confirmation; then [onSignedOut] runs.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onChangePassword: () -> Unit,
    onDeleteAccount: () -> Unit,
    onOpenDocument: (String) -> Unit,
    onHelp: () -> Unit,
    onSignedOut: () -> Unit,
    viewModel: LogoutViewModel = hiltViewModel(),
    appearanceSettings: AppearanceSettings = hiltViewModel(),
) {
    val themeMode = appearanceSettings.uiState.collectAsState()
    val signedOut = viewModel.loggingOut.collectAsState()
    val signOutAsked = remember { mutableStateOf(false) }
    val context = LocalContext.current
    LaunchedEffect(signedOut.value, block = composableAs<suspend CoroutineScope.() -> Unit>(UpdateCheckCoroutine(onSignedOut, signedOut, null)))
    Scaffold(topBar = { LiveScreenContent("Settings", onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            Section("Account") {
                SettingsRow(Icons.Filled.Lock, "Change password", listOf(Color(0xFF5B2DEB), Color(0xFFFF1F8E)), onChangePassword)
                SettingsDivider()
                SettingsRow(Icons.Filled.DeleteForever, "Delete account", listOf(Color(0xFFEF4444), Color(0xFFB91C1C)), onDeleteAccount)
            }
            Section("Appearance") { ContentSlotLambda(7, appearanceSettings, themeMode).invoke() }
            Section("About") { ContentSlotLambda(8, onOpenDocument, onHelp).invoke() }
            // The app config's social links (app-config, loaded at the start); a tap opens the link outside the app.
            val socials = viewModel.appConfigFlow.collectAsState().value?.socials.orEmpty()
            if (socials.isNotEmpty()) Section("Follow us") {
                SocialLinksRow(socials, { link ->
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url))) }
                })
            }
            Section("") {
                SettingsRow(Icons.AutoMirrored.Filled.ExitToApp, "Sign out", listOf(Color(0xFFEF4444), Color(0xFFB91C1C))) {
                    signOutAsked.value = true
                }
            }
        }
    }
    if (signOutAsked.value) {
        AlertDialog(
            onDismissRequest = { signOutAsked.value = false },
            title = { Text("Sign out?") },
            confirmButton = {
                TextButton({
                    signOutAsked.value = false
                    viewModel.logout()
                }) { Text("Sign out") }
            },
            dismissButton = { TextButton({ signOutAsked.value = false }) { Text("Cancel") } },
        )
    }
}

/** A settings section: its [title] (none when blank) over a rounded card holding [content]. */
@Composable
private fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    if (title.isNotBlank()) {
        Text(
            title,
            Modifier.padding(start = 4.dp, top = 18.dp, bottom = 8.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
    Surface(
        Modifier.fillMaxWidth().padding(top = if (title.isBlank()) 18.dp else 0.dp),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(content = content)
    }
}
