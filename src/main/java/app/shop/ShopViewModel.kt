package app.shop

/** The store's view model, under the name the slot content uses. */
typealias ShopViewModel = app.shop.ui.ShopViewModel
