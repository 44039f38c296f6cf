package vip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.screens.ComposeUtils
import app.vip.VipUiState
import app.vip.VipViewModel
import app.vip.purchase
import com.evmeto.live.data.remote.dto.VipPlanDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The purchase bar under the VIP screen; nothing is drawn while there are no plans. With a plan
 * the user can afford, a tap marks the purchase as running and buys it; otherwise it opens the
 * top-up.
 */
@Composable
fun VipBottomBar(
    uiState: VipUiState,
    selectedPlan: VipPlanDto?,
    canAfford: Boolean,
    viewModel: VipViewModel,
    onTopUp: () -> Unit
) {
    if (uiState.plans.isEmpty()) {
        return
    }
    // The first match wins: no selection, then too few coins, then the extend or get wording.
    val text = when {
        selectedPlan == null -> "Choose a plan"
        !canAfford -> "Not enough coins \u00b7 Top up"
        uiState.status?.isVip == true -> "Extend ${selectedPlan.name} \u00b7 ${selectedPlan.coinPrice} coins"
        else -> "Get ${selectedPlan.name} \u00b7 ${selectedPlan.coinPrice} coins"
    }
    Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 8.dp) {
        Box(modifier = Modifier.navigationBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp)) {
            ComposeUtils.VipPurchaseButton(
                text = text,
                loading = uiState.purchasing,
                onClick = {
                    if (selectedPlan != null && canAfford) {
                        viewModel.mutableState.update { it.copy(purchasing = true, error = null) }
                        viewModel.viewModelScope.launch { viewModel.purchase(selectedPlan.id) }
                    } else if (selectedPlan != null) {
                        onTopUp()
                    }
                }
            )
        }
    }
}
