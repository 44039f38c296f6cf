package wallet

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.AuthActions
import app.inject.ActionFunction
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import app.theme.AccentColor
import app.ui.components.PrimaryButton
import app.wallet.formatAmount
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The "buy_coins" route: the coin packages of the UPI deposit details, paying the chosen one by a UPI app
 * (AuthActions' payment link) or to the copied UPI id, then the proof — the UTR reference and a screenshot — sent
 * as a deposit (DepositViewModel.submit), whose review status then shows; [onDepositHistory] lists the deposits.
 * Messages show as snackbars.
 */
@Composable
fun CoinsScreen(onBack: () -> Unit, onDepositHistory: () -> Unit, viewModel: DepositViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    LaunchedEffect(state.error, state.info2) { showMessages(uiState, snackbar, viewModel) }
    val pickProof = rememberLauncherForActivityResult(GetContent()) { uri -> ActionFunction(viewModel, 20)(uri) }
    Scaffold(topBar = { LiveScreenContent("Buy coins", onBack) }, snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val info = state.info
            if (state.loading) LoadingIndicator()
            Text("Balance: ${state.balance} coins", fontWeight = FontWeight.SemiBold)
            if (info != null) {
                val selected = info.packages.firstOrNull { it.id == state.selectedId }
                for (pack in info.packages) {
                    val chosen = pack.id == state.selectedId
                    Surface(
                        Modifier.fillMaxWidth().clickable { viewModel.uiState.update { it.copy(selectedId = pack.id) } },
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(if (chosen) 2.dp else 1.dp, if (chosen) AccentColor else MaterialTheme.colorScheme.outlineVariant),
                    ) {
                        Row(Modifier.padding(14.dp)) {
                            Column(Modifier.weight(1f)) {
                                Text(pack.name, fontWeight = FontWeight.SemiBold)
                                Text("${pack.coins} coins" + if (pack.bonusCoins > 0) " + ${pack.bonusCoins} bonus" else "")
                            }
                            Text("\u20b9${formatAmount(pack.price)}", fontWeight = FontWeight.Bold)
                        }
                    }
                }
                Text("UPI ID: ${info.upiId.orEmpty()}")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton({
                        clipboard.setText(AnnotatedString(info.upiId.orEmpty()))
                        scope.launch { showUpiCopiedMessage(snackbar) }
                    }) { Text("Copy UPI ID") }
                    OutlinedButton(
                        { AuthActions(selected, info, this@Column, context, scope, snackbar)() },
                        enabled = selected != null,
                    ) { Text("Pay with UPI app") }
                }
                OutlinedTextField(
                    state.utr,
                    { utr -> viewModel.uiState.update { it.copy(utr = utr) } },
                    Modifier.fillMaxWidth(),
                    label = { Text("UTR reference") },
                    singleLine = true,
                )
                OutlinedButton({ pickProof.launch("image/*") }) {
                    Text(if (state.proof == null) "Pick the payment screenshot" else "Screenshot picked")
                }
                PrimaryButton(
                    text = "Submit deposit",
                    onClick = viewModel::submit,
                    enabled = selected != null && state.utr.isNotBlank() && state.proof != null,
                    loading = state.submitting,
                )
                state.submitted?.let { deposit ->
                    Text("Deposit #${deposit.id}: ${deposit.status}", fontWeight = FontWeight.SemiBold)
                }
                OutlinedButton(onDepositHistory) { Text("Deposit history") }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
