package app.push

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the session id: a non-blank id registers the device for push, a missing or blank one
 * forgets the last registered push id.
 */
class ObserveSessionJob(
    private val manager: PushManager,
) {
    suspend operator fun invoke() {
        // Same rule as ActionCollector kind 0, for the numeric user id.
        manager.session.idFlow.distinctUntilChanged().collect { if (it == null) manager.registeredPushId = null else manager.registerForPush() }
    }
}
