package wallet

/**
 * loading covers a page 1 load. loadingMore covers appending later pages.
 */
data class TransactionsUiState(
  val transactions: List<Transaction>,
  val page: Int,
  val lastPage: Int,
  val loading: Boolean,
  val loadingMore: Boolean,
  val error: String?
)
