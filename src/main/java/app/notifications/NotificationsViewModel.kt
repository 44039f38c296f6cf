package app.notifications

/** The notification list's view model, under the name the slot content uses. */
typealias NotificationsViewModel = notifications.NotificationViewModel
