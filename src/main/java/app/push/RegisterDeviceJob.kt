package app.push

/**
 * Registers the device with our backend for the given OneSignal push subscription id.
 */
class RegisterDeviceJob(private val manager: PushManager, val subscriptionId: String) {
    suspend fun run() {
        // Ids this manager already registered return early inside registerDevice.
        manager.registerDevice(subscriptionId)
    }
}
