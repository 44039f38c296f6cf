package app.lists

/** The lazy-list content type by index: the same callback as [app.itemtypes.ListContentType]. */
typealias IndexedListLambda = app.itemtypes.ListContentType
