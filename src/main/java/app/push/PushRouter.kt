package app.push

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the target of a tapped push until the navigation shell opens it; the shell clears
 * [pendingTarget] once it has navigated.
 */
class PushRouter {
    /** The target waiting to be opened, or null. */
    val pendingTarget = MutableStateFlow<DeepLinkState?>(null)

    /** A newer tap replaces a target that has not been opened yet. */
    fun route(target: DeepLinkState) {
        pendingTarget.value = target
    }
}
