package app.remote.api

import api.NotificationApi

/**
 * Target of the notification extension functions, which call through api.
 */
class NotificationApiHolder(val api: NotificationApi)
