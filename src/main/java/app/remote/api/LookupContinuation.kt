/*
 * Deletes one notification, passing its string id straight to the notification API.
 */
package app.remote.api

import api.NotificationApi

suspend fun lookupContinuation(api: NotificationApi, notificationId: String) = api.deleteNotification(notificationId)
