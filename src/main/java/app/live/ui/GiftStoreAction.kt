package app.live.ui

/** A banner action of type "gift_store": opens the gift store. */
object GiftStoreAction : NavAction
