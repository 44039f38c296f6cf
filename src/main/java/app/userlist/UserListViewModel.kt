package app.userlist

import app.chat.ChatViewModel

/** The view model of an open conversation. */
typealias UserListViewModel = ChatViewModel
