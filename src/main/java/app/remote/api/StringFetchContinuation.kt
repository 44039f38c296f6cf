/*
 * Marks the notification with the given id read via the notification API.
 */
package app.remote.api

suspend fun NotificationRepository.markNotificationRead(id: String) = api.markNotificationRead(id)
