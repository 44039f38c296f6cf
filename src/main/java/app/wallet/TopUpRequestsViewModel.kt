package app.wallet

/** The UPI top-up (deposit) history view model, under the name the slot content uses. */
typealias TopUpRequestsViewModel = wallet.DepositViewModel2
