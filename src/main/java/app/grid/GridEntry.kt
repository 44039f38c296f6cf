package app.grid

import app.gift.sheet.GiftRecipient

/** An entry of the gift recipient row (the "everyone" chip's neighbours), keyed by its id. */
typealias GridEntry = GiftRecipient

/** The list key of a recipient chip: the recipient's user id. */
val GiftRecipient.key: Int get() = id
