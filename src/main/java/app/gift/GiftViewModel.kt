package app.gift

/** The gift sheet's view model (catalog, balance, send) as the rooms' screens name it. */
typealias GiftViewModel = app.gift.sheet.GiftStoreViewModel
