package app.listkeys

import app.itemtypes.ListContentType

/** The content type of a lazy list item by index. */
typealias ItemTypeSelector = ListContentType
