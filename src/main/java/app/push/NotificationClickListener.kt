package app.push

import android.util.Log
import app.dispatch2.AppUtils
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

/**
 * Receives taps on a push notification from the OneSignal SDK and turns the notification's
 * `additionalData` into a navigation target on the [PushRouter].
 */
class NotificationClickListener(
    private val manager: PushManager,
) : INotificationClickListener {
    /**
     * Every failure, including a bad payload, is caught and only logged, so a tap never crashes
     * the app.
     */
    override fun onClick(event: INotificationClickEvent) {
        try {
            val notification = event.notification
            Log.d("PushManager", "push clicked: additionalData=${notification.additionalData}")

            // Fall back to the click result's url when additionalData has no routable target;
            // a blank url counts as none.
            val target = AppUtils.parseDeepLinkFromJson(
                notification.additionalData,
                pushKey = notification.title,
            ) ?: event.result.url
                ?.takeIf { !it.isBlank() }
                ?.let { Link(it) }

            // Null when additionalData gave no route and the click url was null or blank; the tap
            // then opens nothing.
            if (target != null) {
                Log.d("PushManager", "routing tapped push to $target")
                manager.router.route(target)
            } else {
                Log.w("PushManager", "tapped push carried no routable data")
            }
        } catch (throwable: Throwable) {
            Log.w("PushManager", "could not route tapped push", throwable)
        }
    }
}
