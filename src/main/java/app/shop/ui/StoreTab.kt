package app.shop.ui

/** The store's two lists: items on sale, and the items the user owns. */
enum class StoreTab {
    SHOP,
    MINE,
}
