/*
 * Asks the notification API to mark all notifications read in one call.
 */
package app.remote.api

suspend fun NotificationRepository.markAllNotificationsRead() = api.markAllNotificationsRead()
