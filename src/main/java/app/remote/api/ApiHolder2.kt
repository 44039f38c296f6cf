/*
 * Wraps a NotificationApi so notification calls go through one repository object.
 */
package app.remote.api

import api.NotificationApi

class NotificationRepository(val api: NotificationApi) {
    suspend fun deleteNotification(id: String) = api.deleteNotification(id)
}
