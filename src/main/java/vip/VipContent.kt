package vip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.screens.ComposeUtils
import app.vip.VipUiState
import app.vip.VipViewModel
import app.vip.cancelRenewal
import com.evmeto.live.data.remote.dto.VipPlanDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Body of the VIP screen: the header with the coin balance, the membership card, the plans to
 * pick from, the perks of the selected plan and the purchase history. The header draws its own
 * status-bar inset, so only the bottom of the scaffold padding is applied here.
 */
@Composable
fun VipContent(
    padding: PaddingValues,
    uiState: VipUiState,
    onBack: () -> Unit,
    onTopUp: () -> Unit,
    viewModel: VipViewModel,
    selectedPlan: VipPlanDto?
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding()),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        item { ComposeUtils.VipHeader(coins = uiState.balance, onBack = onBack, onTopUp = onTopUp) }
        item {
            // The flag is raised here; cancelRenewal resets it on either outcome.
            ComposeUtils.VipStatusCard(
                status = uiState.status,
                cancelling = uiState.cancelling,
                onCancelRenewal = {
                    viewModel.mutableState.update { it.copy(cancelling = true) }
                    viewModel.viewModelScope.launch { viewModel.cancelRenewal() }
                }
            )
        }
        if (uiState.plans.isEmpty()) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (uiState.loading) {
                        CircularProgressIndicator()
                    } else {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                uiState.error ?: "No VIP plans available right now",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(Modifier.height(8.dp))
                            TextButton(onClick = { viewModel.loadVipData() }) { Text("Retry") }
                        }
                    }
                }
            }
        } else {
            item { SectionTitle("Choose your plan") }
            item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(uiState.plans, key = { it.id }) { plan ->
                        ComposeUtils.VipPlanCard(
                            plan = plan,
                            selected = plan.id == uiState.selectedPlanId,
                            onClick = { viewModel.mutableState.update { it.copy(selectedPlanId = plan.id) } }
                        )
                    }
                }
            }
            item { SectionTitle("VIP perks") }
            item { ComposeUtils.VipPerks(discountPercent = selectedPlan?.discountPercent ?: 0) }
        }
        if (uiState.history.isNotEmpty()) {
            item { SectionTitle("Purchase history") }
            items(uiState.history, key = { it.id }) { entry -> ComposeUtils.VipHistoryItem(entry) }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 10.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}
