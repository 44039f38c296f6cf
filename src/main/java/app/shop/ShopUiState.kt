package app.shop

/** The store screen state, under the name the slot content uses. */
internal typealias ShopUiState = app.shop.ui.StoreUiState
