/*
 * Deletes one message on the server and mirrors the outcome in the chat state; any non-success
 * result sets a toast instead.
 */
package app.chat

import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun DeleteMessageJob(
    store: ChatViewModel,
    messageId: Int
) {
    when (val result = store.repo.deleteMessage(messageId)) {
        is ApiSuccess -> store.state.update { state ->
            state.copy(
                messages = state.messages.map { dto ->
                    if (dto.id == messageId)
                        // The entry stays in place as a deleted placeholder with no body, so list
                        // positions do not shift.
                        dto.copy(body = null, deleted = true)
                    else dto
                }
            )
        }

        else -> {
            store.state.update {
                it.copy(toast = "Could not delete that message")
            }
        }
    }
}
