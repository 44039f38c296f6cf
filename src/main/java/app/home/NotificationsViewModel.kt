package app.home

import notifications.NotificationViewModel

/** The notification list's view model, under the name the notifications screen content uses. */
typealias NotificationsViewModel = NotificationViewModel
