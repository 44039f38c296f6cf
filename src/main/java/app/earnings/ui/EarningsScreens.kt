package app.earnings.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.FormError
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.ui.components.PrimaryButton
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Brush
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale
import androidx.compose.material3.HorizontalDivider
import com.evmeto.live.data.remote.dto.RedemptionQuoteDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.FilterChip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send

/**
 * Host application: stage name, bio, experience and a selfie (uploaded when picked). A successful
 * submission calls [onSubmitted].
 */
@Composable
fun RequestWithdrawalForm(onBack: () -> Unit, onSubmitted: () -> Unit, viewModel: HostProfileViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    var stageName by remember { mutableStateOf("") }
    var bio by remember { mutableStateOf("") }
    var experience by remember { mutableStateOf("") }
    val pickSelfie = rememberLauncherForActivityResult(GetContent()) { uri ->
        uri?.let { viewModel.viewModelScope.launch { SelfieUploadCoroutine(viewModel, it) } }
    }
    LaunchedEffect(state.submitted) { if (state.submitted) onSubmitted() }

    Scaffold(topBar = { LiveScreenContent("Become a host", onBack) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
        ) {
            OutlinedTextField(stageName, { stageName = it }, Modifier.fillMaxWidth(), label = { Text("Stage name") }, singleLine = true,
                isError = state.fieldErrors.containsKey("stage_name"))
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(bio, { bio = it }, Modifier.fillMaxWidth(), label = { Text("Bio") }, maxLines = 4,
                isError = state.fieldErrors.containsKey("bio"))
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(experience, { experience = it }, Modifier.fillMaxWidth(), label = { Text("Experience (optional)") }, maxLines = 4)
            Spacer(Modifier.height(16.dp))
            OutlinedButton(onClick = { pickSelfie.launch("image/*") }, enabled = !state.uploading) {
                Text(
                    when {
                        state.uploading -> "Uploading selfie…"
                        state.selfieUrl != null -> "Change selfie"
                        else -> "Add selfie"
                    }
                )
            }
            FormError(state.fieldErrors.values.flatten().firstOrNull() ?: state.error)
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                text = "Submit application",
                onClick = { viewModel.submitApplication(stageName.trim(), bio.trim(), experience.trim()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = stageName.isNotBlank() && state.selfieUrl != null && !state.uploading && !state.submitting,
                loading = state.submitting,
            )
        }
    }
}

/** Brand gradient behind the headers of the host earnings and withdrawal screens. */
@JvmField
val brush: Brush = Brush.linearGradient(listOf(BrandGradientStart, BrandGradientEnd))

/** Rupee amount with two decimals, as the redemption quote's money fields are given. */
fun formatMoney(amount: Double): String = "₹" + String.format(Locale.US, "%,.2f", amount)

/** One label/amount line of a money breakdown; [emphasized] bolds it, [large] uses a bigger style. */
@Composable
fun MoneyLine(label: String, amount: Double, emphasized: Boolean = false, large: Boolean = false) {
    val style = if (large) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
    val weight = if (emphasized) FontWeight.Bold else FontWeight.Normal
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(
            label,
            Modifier.weight(1f),
            color = if (emphasized) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = weight,
            style = style,
        )
        Text(formatMoney(amount), fontWeight = weight, style = style)
    }
}

/** The quote for the entered diamonds: gross amount, fee and what the host receives. */
@Composable
fun QuoteBreakdown(quote: RedemptionQuoteDto) {
    Column {
        MoneyLine("Amount", quote.grossMoney)
        MoneyLine("Fee", quote.feeMoney)
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        MoneyLine("You receive", quote.netMoney, emphasized = true, large = true)
    }
}

/**
 * Quick-pick amounts as chips, each "label · amount"; the chip whose amount equals [amount] is
 * shown selected, and a tap hands its amount to [onSelect].
 */
@Composable
fun PresetAmountRow(presets: List<Pair<String, Long>>, amount: Long, onSelect: (Long) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        presets.forEach { (label, value) ->
            FilterChip(
                selected = value == amount,
                onClick = { onSelect(value) },
                label = { Text("$label · $value") },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/** The withdrawal request button; while [loading] it shows a spinner and takes no taps. */
@Composable
fun RequestButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit) {
    PrimaryButton(
        text = "Request withdrawal",
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp),
        enabled = enabled,
        loading = loading,
        icon = Icons.AutoMirrored.Filled.Send,
    )
}
