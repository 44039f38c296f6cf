package app.userlist

import app.chat.ChatUiState

/** The state of an open conversation. */
typealias UserListUiState = ChatUiState
