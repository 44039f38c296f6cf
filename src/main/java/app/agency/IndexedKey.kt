package app.agency

/** The key of a lazy list item: the key selector applied to the item at the index. */
typealias IndexedKey = IndexedItemLambda
