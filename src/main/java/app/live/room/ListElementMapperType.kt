package app.live.room

/** The key lambda of items(List, key): maps an index to the key of the item at that index. */
typealias ListElementMapper = app.agency.IndexedItemLambda
