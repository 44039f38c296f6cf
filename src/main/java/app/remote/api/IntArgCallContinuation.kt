package app.remote.api

/**
 * The page number is passed on unchanged, without any range checks.
 */
suspend fun NotificationApiHolder.getNotifications(page: Int) = api.getNotifications(page)
