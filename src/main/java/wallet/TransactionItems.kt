package wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.TransactionDto

/**
 * The transactions list: placeholder rows while page 1 loads, the error with a retry, an empty
 * state (emptyTransactionsItem), or the rows followed by the load-more item while pages remain.
 */
internal fun LazyListScope.transactionItems(state: State<TransactionsUiState>, viewModel: TransactionsViewModel) {
    val s = state.value
    when {
        s.loading -> items(6, itemContent = TransactionRowContent)
        s.error != null && s.transactions.isEmpty() -> item { DepositItemContent(viewModel, state, 0)(this) }
        s.transactions.isEmpty() -> item(content = emptyTransactionsItem)
        else -> {
            items(s.transactions, key = { it.id }) { TransactionRow(it) }
            if (s.page < s.lastPage) item { DepositItemContent(viewModel, state, 1)(this) }
        }
    }
}

@Composable
private fun TransactionRow(tx: TransactionDto) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(tx.description ?: tx.type, fontWeight = FontWeight.SemiBold)
            tx.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        val color = if (tx.amount < 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
        Text((if (tx.amount > 0) "+" else "") + tx.amount, color = color, fontWeight = FontWeight.Bold)
    }
}
