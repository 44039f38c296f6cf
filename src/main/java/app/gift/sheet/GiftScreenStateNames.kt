package app.gift.sheet

/** The names the gift sheet reads GiftScreenState's fields by. */
val GiftScreenState.selectedCategoryId: Int? get() = categoryId
val GiftScreenState.isLoading: Boolean get() = loading
val GiftScreenState.isSending: Boolean get() = sending

/** The message of the last failed load, shown in place of the empty-list text. */
val GiftScreenState.emptyMessage: String? get() = error
