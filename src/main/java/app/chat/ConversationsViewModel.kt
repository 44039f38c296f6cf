package app.chat

/** The inbox view model (conversation list with peer profiles), under the name the slot content uses. */
typealias ConversationsViewModel = ConversationViewModel
