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
        // Each emitted id goes to ActionCollector kind 0.
        manager.session.idFlow.distinctUntilChanged().collect(ActionCollector(target = manager, kind = 0))
    }
}
