/*
 * Two composables draw the same matchmaking controls from one PkMatchmakingUiState.
 * PkMatchmakingItem is the lazy-list card, and PkMatchmakingContent is the panel placed in a
 * column. Both read state.value while composing, so Compose redraws them whenever the view model
 * publishes a new state. The title, the hint and the button are chosen from invitedName and
 * searching. The buttons only hand clicks to vm.cancelSearch or vm::findOpponent; no state changes
 * here. Only the column panel shows state.error.
 */
package app.evrito

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import indicator.DividerColor
import app.theme.GradientEnd
import app.theme.GradientStart

/**
 * The matchmaking card, shown as an item of a lazy list.
 */
@Composable
internal fun LazyItemScope.PkMatchmakingItem(
    vm: PkMatchmakingViewModel,
    state: State<PkMatchmakingUiState>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // DividerColor gets the searching flag, so it is recomposed whenever a search starts or
        // stops.
        DividerColor(state.value.searching)
        Spacer(Modifier.height(18.dp))

        // Branch order matters: invitedName is tested before searching. With searching = true and
        // invitedName = "X", the title is "Waiting for X…", not the generic searching text.
        val title = when {
            state.value.invitedName != null -> "Waiting for ${state.value.invitedName}…"
            state.value.searching -> "Looking for an opponent…"
            else -> "Ready to battle?"
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(6.dp))
        // This hint looks only at invitedName. A search without an invite keeps the idle
        // explanation rather than a searching message.
        val hint = when {
            state.value.invitedName != null -> "They have to accept the challenge before the battle starts."
            else -> "You will be matched with another live host. The one with more gift points wins."
        }
        Text(
            text = hint,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        Spacer(Modifier.height(20.dp))
        // The searching flag decides which single button exists. True shows only the cancel
        // action, and false shows only the find action with the bolt icon.
        if (state.value.searching) {
            SecondaryButton("Cancel search", onClick = { vm.cancelSearch() })
        } else {
            PrimaryButton("Find an opponent", onClick = vm::findOpponent, icon = Icons.Filled.Bolt)
        }
    }
}

/**
 * The matchmaking panel shown inside the PK bottom sheet.
 */
@Composable
internal fun ColumnScope.PkMatchmakingContent(
    vm: PkMatchmakingViewModel,
    state: State<PkMatchmakingUiState>,
) {
    // Both padding calls apply to this column, giving 20dp on each side and 28dp below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DividerColor(state.value.searching)
        Spacer(Modifier.height(14.dp))

        // Same priority as the card: the invited name wins over searching. Only the idle text
        // differs.
        val title = when {
            state.value.invitedName != null -> "Waiting for ${state.value.invitedName}…"
            state.value.searching -> "Looking for an opponent…"
            else -> "Start a PK battle"
        }
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(6.dp))
        // Unlike the card, this hint keys on searching, not invitedName. While an invite is
        // pending, searching decides which hint text appears.
        val hint = when {
            state.value.searching -> "Keep streaming — we will match you with another live host."
            else -> "You stay live while we find an opponent. The host with more gift points wins."
        }
        Text(
            text = hint,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        // The spacer sits inside let, so a null error adds neither text nor its 10dp gap.
        state.value.error?.let {
            Spacer(Modifier.height(10.dp))
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(Modifier.height(20.dp))
        if (state.value.searching) {
            SecondaryButton("Cancel search", onClick = { vm.cancelSearch() })
        } else {
            // The Row is clipped before its background and click handler, so the gradient and the
            // click ripple follow the 28dp rounded shape. Because clickable comes before padding,
            // the 15dp vertical padding is part of the tap area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(28.dp))
                    .background(Brush.horizontalGradient(listOf(GradientStart, GradientEnd)))
                    .clickable(onClick = vm::findOpponent)
                    .padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "\u26a1",
                    style = MaterialTheme.typography.titleMedium,
                )
                // The 8dp gap keeps the symbol apart from the label in the centred row.
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Find an opponent",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
