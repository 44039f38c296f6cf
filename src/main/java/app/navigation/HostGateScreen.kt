package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.composition.composableAs
import app.deleteaccount.SessionViewModel

/**
 * The host gate: someone whose profile says they aren't an approved host is asked to become one, with the camera
 * icon, "Become a host to go live" and the approval notice (GateLambdas' contents); "Apply now" runs [onApply],
 * "Cancel" or dismissing runs [onBack]. Nothing shows for a host, nor while the profile loads.
 */
@Composable
fun HostGateScreen(onApply: () -> Unit, onBack: () -> Unit, viewModel: SessionViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    if (state?.isHost == false) {
        AlertDialog(
            onDismissRequest = onBack,
            confirmButton = { TextButton(onClick = onApply, content = composableAs<@Composable RowScope.() -> Unit>(GateLambdas.guardHome)) },
            dismissButton = { TextButton(onClick = onBack, content = composableAs<@Composable RowScope.() -> Unit>(GateLambdas.guardLive)) },
            icon = composableAs<@Composable () -> Unit>(GateLambdas.guardWelcome),
            title = composableAs<@Composable () -> Unit>(GateLambdas.guardBecomeHost),
            text = composableAs<@Composable () -> Unit>(GateLambdas.guardApprovalOnly),
        )
    }
}
