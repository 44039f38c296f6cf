package app.gift.sheet

/** The recipient picker's items (CategoryTabItemLambda branch 0) are gift recipients. */
typealias ButtonVariant = GiftRecipient
