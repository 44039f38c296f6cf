/*
 * Shows the chosen recipient's avatar, name and ID above two single-line text fields and an
 * optional hint. Both fields write every edit straight back into the MutableState objects the
 * caller passes in, so the caller owns the typed values and reads them from there. `enabled` and
 * `stock` only feed the first field's supporting text and error styling.
 */
package app.coins.sales

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator
import app.ui.components.UserAvatar
import app.theme.AppColors
import com.evmeto.live.data.remote.dto.SimpleUserDto

@Composable
fun UserInfoRow(
    query: MutableState<String>,
    enabled: Boolean,
    recipientInput: MutableState<String>,
    hint: String?,
    user: SimpleUserDto,
    stock: Long,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The avatar takes its URL and VIP frame from the same user whose name and ID appear
            // beside it.
            UserAvatar(
                avatarUrl = user.avatar,
                size = 48.dp,
                vipFrame = user.vipFrame,
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text(user.name, fontWeight = FontWeight.SemiBold)
                Text("ID ${user.username}", style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(Modifier.height(14.dp))
        // Edits to `query` are stored unfiltered, because the Number keyboard type only chooses
        // the soft keyboard and pasted text can still contain non-digits. The same `enabled` flag
        // drives both the error styling and AmountSupportingText, which also receives `stock`.
        TextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = CoinSellerLabels.queryLabel,
            supportingText = { AmountSupportingText(enabled, stock) },
            isError = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        // Unlike the first field, this one has no keyboard type or supporting text and binds to
        // `recipientInput`.
        TextField(
            value = recipientInput.value,
            onValueChange = { recipientInput.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = CoinSellerLabels.recipientLabel,
            singleLine = true,
        )
        // When the hint is null, neither the spacer nor the text is added, so the column ends at
        // the second field.
        if (hint != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                hint,
                color = AppColors.alertColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
