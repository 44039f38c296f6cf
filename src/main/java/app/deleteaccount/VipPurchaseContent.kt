/*
 * Draws two pieces of the VIP purchase screen: a top bar with back navigation and a percent
 * progress line, and a bottom purchase panel. The panel reads VipUiState for the plans, the VIP
 * status and the purchase progress. Its one button goes either to the caller's purchase action or
 * to the view model's top-up modal.
 */
package app.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.vip.VipUiState
import app.vip.VipViewModel
import com.evmeto.live.data.remote.dto.VipPlanDto

/**
 * Renders nothing when embedded. Otherwise it shows a title and subtitle bar with a back arrow,
 * plus a full-width progress line driven by progressState as a percentage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProgressTopBar(
    embedded: Boolean,
    title: String,
    subtitle: String,
    onBack: () -> Unit,
    progressState: IntState,
) {
    if (!embedded) {
        Column {
            TopAppBar(
                title = {
                    Column {
                        Text(title)
                        Text(subtitle)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
            // The bar only shows while loading is under way.
            val progress = progressState.intValue
            // Progress is a percent, and both 0 and 100 hide the line, while 40 shows it filled to
            // 0.4. The lambda reads the state each time it is called, so it is remembered once
            // with no keys.
            if (progress in 1..99) {
                LinearProgressIndicator(
                    progress = remember<() -> Float> { { progressState.intValue / 100f } },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Shows nothing until plans arrive. Once they do, it shows a purchase button and a secure-payment
 * note with a lock icon.
 */
@Composable
internal fun VipPurchaseContent(
    uiState: State<VipUiState>,
    selectedPlan: VipPlanDto?,
    purchasable: Boolean,
    vipViewModel: VipViewModel,
    onClick: () -> Unit,
) {
    val state by uiState
    if (state.plans.isNotEmpty()) {
        Column(
            modifier = Modifier.background(AppColors.accent.copy(alpha = 0.06f)).navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // The click lambda is rebuilt only when purchasable, the view model or onClick change.
            // When coins are short it opens the top-up modal instead of purchasing, and the
            // button's spinner follows state.purchasing.
            AetherButtonPrimary(
                label = when {
                    selectedPlan == null -> "Choose a plan"
                    !purchasable -> "Not enough coins"
                    // selectedPlan is smart-cast to non-null here because the first branch has
                    // already handled null.
                    state.status?.isVip == true -> "Extend ${selectedPlan.name} · ${selectedPlan.coinPrice} coins"
                    else -> "Get ${selectedPlan.name} · ${selectedPlan.coinPrice} coins"
                },
                loading = state.purchasing,
                onClick = remember(purchasable, vipViewModel, onClick) {
                    { if (purchasable) onClick() else vipViewModel.openTopUpModal() }
                },
            )
            Spacer(Modifier.height(7.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = "Secure payment · Cancel anytime",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
