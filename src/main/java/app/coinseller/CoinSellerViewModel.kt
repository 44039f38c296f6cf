package app.coinseller

/** The coin-seller dashboard's view model, under the name the slot content uses. */
typealias CoinSellerViewModel = app.coins.sales.CoinSalesViewModel
