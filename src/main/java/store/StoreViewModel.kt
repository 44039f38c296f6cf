package store

/** The store screen's view model is the shop package's ShopViewModel. */
typealias StoreViewModel = app.shop.ui.ShopViewModel
