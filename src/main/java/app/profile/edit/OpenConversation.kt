/*
 * Starts a conversation with viewModel.userId and reports the outcome through the shared state
 * flow.
 */
package app.profile.edit

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/** Start or open a conversation with the profiled user. */
internal class OpenConversation(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        val result = viewModel.messageRepository.startConversation(viewModel.userId)
        // openConversationId is set on success, and an ApiError's message becomes the toast; other
        // results change nothing.
        when (result) {
            is ApiSuccess -> viewModel.mutableState.update { it.copy(openConversationId = result.data.id) }
            is ApiError -> viewModel.mutableState.update { it.copy(toast = result.message) }
            else -> Unit
        }
    }
}
