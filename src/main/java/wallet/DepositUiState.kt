package wallet

/** The deposit screen's state (DepositViewModel.uiState). */
typealias DepositUiState = UpiDepositUiState
