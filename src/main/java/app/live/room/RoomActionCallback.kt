/*
 * One callback class serves several room UI events, and the action code picks the one that runs.
 * Each code pairs a view-model call with a write to one Compose state holder. The holder's value
 * type depends on the code: text for 0, Boolean for 1, a list for 2, and a flag or null for the
 * rest.
 */
package app.live.room

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class RoomActionCallback(
    private val viewModel: RoomViewModel,
    private val state: MutableState<Any?>,
    private val action: Int
) : () -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke() {
            when (action) {
                0 -> {
                    val text = (state.value as String).trim()
                    if (text.isNotBlank()) {
                        // Each local comment takes the next negative id, e.g. lastLocalId 2
                        // becomes 3 and the id is -3; postComment gets the same id.
                        val id = -(++viewModel.lastLocalId)
                        viewModel.addComment(
                            RoomChatLine(id, "You", text, userId = viewModel.state.value.myUserId)
                        )
                        viewModel.viewModelScope.launch { viewModel.postComment(text, id) }
                    }
                    // The input is cleared even when it was blank.
                    state.value = ""
                }
                1 -> {
                    // Toggles the panel flag; the panel loads only when the flag turns on.
                    state.value = !(state.value as Boolean)
                    if (state.value as Boolean) viewModel.viewModelScope.launch { viewModel.loadPanel() }
                }
                2 -> {
                    viewModel.viewModelScope.launch { viewModel.sendHeart() }
                    // The new pending hearts go in front and the list is cut to 24, so the oldest
                    // entries drop off.
                    state.value = (pendingHeartList() + (state.value as List<Any?>)).take(24)
                }
                3 -> {
                    state.value = null
                    viewModel.clearError()
                }
                4 -> {
                    viewModel.viewModelScope.launch { viewModel.loadPanel() }
                    state.value = true
                }
                5 -> {
                    viewModel.viewModelScope.launch { viewModel.flush() }
                    state.value = null
                }
                6 -> {
                    viewModel.viewModelScope.launch { viewModel.join() }
                    state.value = null
                }
                else -> {
                    // Unlike the other codes, refreshAll is called directly rather than launched.
                    state.value = true
                    viewModel.refreshAll()
                }
            }
        }
    }
