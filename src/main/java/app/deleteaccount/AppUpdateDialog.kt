package app.deleteaccount

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The app-update prompt drawn over the whole app (app.inject.ContentLambda, after AppNavGraph).
 * On first composition it starts the version check; while [AppUpdateViewModel.updateState] holds
 * an update it shows the dialog. "Update" opens the update URL; an optional update can also be
 * dismissed with "Later", by back or by tapping outside, while a forced one stays until the app
 * is updated.
 */
@Composable
fun AppUpdateDialog(viewModel: AppUpdateViewModel = viewModel()) {
    LaunchedEffect(Unit) { viewModel.checkForAppUpdate() }
    val update = viewModel.updateState.collectAsState().value ?: return
    val context = LocalContext.current
    val force = update.forceUpdate
    // A blank version name gives the plain title, a blank or missing message the default text.
    val version = update.latestVersionName?.takeIf { it.isNotBlank() }
    val title = if (version != null) "Update available (v$version)" else "Update available"
    val message = update.message?.takeIf { it.isNotBlank() }
        ?: "A new version of Amora is available. Please update to continue."
    AlertDialog(
        onDismissRequest = { viewModel.dismissUpdate() },
        confirmButton = {
            // Opens the update URL only when it is present and not blank; failures are ignored.
            TextButton(onClick = {
                update.updateUrl?.takeIf { it.isNotBlank() }?.let { url ->
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
            }, content = DialogButtonLabels.UPDATE)
        },
        dismissButton = if (force) null else {
            { TextButton(onClick = { viewModel.dismissUpdate() }, content = DialogButtonLabels.LATER) }
        },
        title = { Text(title) },
        text = { Text(message) },
        properties = DialogProperties(dismissOnBackPress = !force, dismissOnClickOutside = !force),
    )
}
