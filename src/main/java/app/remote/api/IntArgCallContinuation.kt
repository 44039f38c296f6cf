/*
 * Loads one page of notifications, passing the page number straight through.
 */
package app.remote.api

suspend fun NotificationRepository.getNotifications(page: Int) = api.getNotifications(page)
