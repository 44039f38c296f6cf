/*
 * Shows one deposit record as a read-only card with no callbacks. The UTR and date lines are
 * dropped when null, and the status sits at the right edge.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.DepositDto

/** One submitted UPI top-up: its number, UTR reference and date, and its review status. */
@Composable
fun TopUpRequestCard(request: DepositDto) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Top-up #${request.id}", fontWeight = FontWeight.SemiBold)
                request.utrReference?.let { Text("UTR $it", style = MaterialTheme.typography.bodySmall) }
                // createdAt is shown exactly as the DTO holds it, with no parsing or reformatting.
                request.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            // Only the first character is uppercased, so "pending" shows as "Pending" while
            // "PENDING" stays unchanged.
            Text(request.status.replaceFirstChar { it.uppercase() }, fontWeight = FontWeight.Bold)
        }
    }
}
