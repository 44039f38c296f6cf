/*
 * Calls fetchNewMessages every four seconds until the scope is cancelled, and the first check
 * waits one full delay.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollMessages(
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        while (scope.isActive) {
            delay(4_000)
            viewModel.fetchNewMessages()
        }
    }
}
