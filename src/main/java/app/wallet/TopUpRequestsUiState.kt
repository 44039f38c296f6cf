package app.wallet

/** The UPI top-up (deposit) history state, under the name the slot content uses. */
typealias TopUpRequestsUiState = wallet.DepositHistoryUiState
