package app.push

import android.content.Context
import android.util.Log
import app.datastore.SessionRepository
import app.remote.api.AuthRepository
import app.result.ApiError
import app.result.ApiSuccess
import com.onesignal.OneSignal
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns the OneSignal lifecycle: app-ID init, click routing, permission request and device
 * registration with our backend.
 */
class PushManager(
    private val context: Context,
    val session: SessionRepository,
    private val auth: AuthRepository,
    /** The single tap→navigation seam; [NotificationClickListener] routes taps here. */
    val router: PushRouter,
) {
    /**
     * Set only once every SDK call in initialize succeeds, so a failed init runs again on the next
     * registerForPush.
     */
    private var initialized = false

    /** The push subscription the backend last registered — skips redundant calls. */
    var registeredPushId: String? = null

    /** The application scope; set by the application before [start]. Held so the subscription
     * observer can kick off device registration asynchronously. */
    var appScope: CoroutineScope? = null

    /** Reacts to the OneSignal push-subscription id becoming available
     * and registers the device with our backend. */
    private val subscriptionObserver = object : IPushSubscriptionObserver {
        override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
            val id = state.current.id
            if (!id.isBlank()) {
                // Before appScope is set, this id is not registered here.
                appScope?.launch { RegisterDeviceJob(this@PushManager, id).run() }
            }
        }
    }

    /** Routes taps on notifications to [router]. */
    private val clickListener = NotificationClickListener(this)

    /**
     * Initialise OneSignal and its click routing. Call once at application start; the session is
     * observed by [ObserveSessionJob].
     */
    fun start() {
        initialize()
    }

    /**
     * Gather the device's push-subscription identifier. The OneSignal SDK assigns a `type:"push"`
     * subscription asynchronously AFTER permission is granted, so a single immediate read is
     * racy. Poll until it appears, waiting a little longer after each attempt.
     */
    internal suspend fun awaitPushId(): String? {
        // Up to ~9s in total.
        repeat(5) { attempt ->
            runCatching {
                // A read that throws counts as not found, so polling goes on.
                OneSignal.User.pushSubscription.id
            }.getOrNull().also { found ->
                if (!found.isNullOrBlank()) return found
            }
            // Waits 600, 1200, 1800, 2400, then 3000 ms: 9000 ms before the final read.
            delay(600L * (attempt + 1))
        }
        // One last read after the final delay.
        return runCatching {
            // May still be null or blank; registerForPush checks both.
            OneSignal.User.pushSubscription.id
        }.getOrNull()
    }

    private fun initialize() {
        if (initialized) return
        if (ONESIGNAL_APP_ID.isBlank()) {
            Log.w("PushManager", "ONESIGNAL_APP_ID is blank — push init skipped, click routing will never fire")
            return
        }
        try {
            OneSignal.initWithContext(context, ONESIGNAL_APP_ID)
            OneSignal.Notifications.addClickListener(clickListener)
            OneSignal.User.pushSubscription.addObserver(subscriptionObserver)
            initialized = true
            Log.d("PushManager", "OneSignal initialised, click listener registered")
        } catch (t: Throwable) {
            Log.w("PushManager", "OneSignal init failed", t)
            // SDK init is best-effort; never let it break startup.
        }
    }

    /**
     * Register (or update) this device for push against our backend, linking the OneSignal
     * subscription so the server can target it.
     */
    suspend fun registerDevice(subscriptionId: String) {
        // Skips repeated ids, such as one seen by both the subscription observer and awaitPushId.
        if (subscriptionId == registeredPushId) {
            return // already registered this id
        }
        when (val result = auth.registerDevice(subscriptionId)) {
            is ApiSuccess -> {
                // Stored only on success, so a failed id is sent again the next time it arrives.
                registeredPushId = subscriptionId
                Log.i("PushManager", "device registered for push")
            }
            is ApiError -> {
                // Push is best-effort; a failure is only logged.
                Log.w("PushManager", "device/register failed: ${result.message}")
            }
            else -> Unit
        }
    }

    /**
     * Request push permission and register this device. If permission is denied, no
     * subscription id appears and nothing is registered — push simply stays inactive.
     */
    suspend fun registerForPush() {
        // Checked before initialize so that without an app id there is no permission prompt and no
        // polling.
        if (ONESIGNAL_APP_ID.isBlank()) {
            Log.w("PushManager", "ONESIGNAL_APP_ID is not set — push notifications are disabled.")
            return
        }
        // Ensure the SDK is initialised BEFORE requesting permission / registering.
        // initialize() is idempotent, so a later call is a no-op.
        initialize()
        try {
            // Ask without falling back to the system settings screen.
            OneSignal.Notifications.requestPermission(false)
            val subscriptionId = awaitPushId()
            // Both null and blank mean no subscription yet, as when permission is denied.
            if (subscriptionId != null && !subscriptionId.isBlank()) {
                registerDevice(subscriptionId)
            } else {
                Log.w("PushManager", "no OneSignal subscription id yet; device not registered")
            }
        } catch (t: Throwable) {
            Log.w("PushManager", "push registration failed", t)
        }
    }

    private companion object {
        /** The OneSignal app id. */
        const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    }
}
