/*
 * Draws one selectable payout-method row: the method's emoji, its label stretched across the row,
 * and a radio button at the end.
 */
package app.earnings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmeto.live.data.remote.dto.WithdrawalMethod

/** One payout method of the list: its emoji and label, with a radio button showing [selected]. */
@Composable
fun PayoutMethodRow(method: WithdrawalMethod, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(method.emoji, fontSize = 22.sp)
        Spacer(Modifier.width(12.dp))
        // The label's weight 1f pushes the radio button to the trailing edge. The selected row's
        // label is drawn semi-bold.
        Text(
            method.label,
            Modifier.weight(1f),
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyLarge,
        )
        RadioButton(selected = selected, onClick = onClick)
    }
}
