/*
 * An immutable snapshot of the paged transaction list: the items loaded so far, current and last
 * page numbers, first-load and load-more flags, and an error message.
 */
package wallet

import com.evmeto.live.data.remote.dto.TransactionDto

data class TransactionsUiState(
  val transactions: List<TransactionDto>,
  val page: Int,
  val lastPage: Int,
  val loading: Boolean,
  val loadingMore: Boolean,
  val error: String?
)
