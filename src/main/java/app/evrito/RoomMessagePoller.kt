/*
 * Polls a chat room every 3 seconds, passing viewModel.lastMessageId, and appends each successful
 * batch of messages. It runs until its scope is cancelled.
 */
package app.evrito

import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.roomMessagePoller(
    viewModel: EvriToViewModel,
    roomId: Int
) {
    while (isActive) {
        when (val r = viewModel.liveRepo.fetchMessages(
            roomId,
            viewModel.lastMessageId
        )) {
            is ApiSuccess -> viewModel.appendMessages(r.data)
            else -> {}
        }
        // Failed fetches are ignored; the loop simply waits and retries, checking isActive before
        // the next request.
        delay(3000L)
    }
}
