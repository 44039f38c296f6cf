package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SessionRepository
import app.remote.api.LiveApiHolder
import app.remote.api.UserResolver
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationViewModel(
    private val repo: LiveApiHolder,
    private val session: SessionRepository,
    val userResolver: UserResolver
) : ViewModel() {
    /**
     * loading starts true, so the screen shows its busy state before the first fetch returns.
     */
    internal val _uiState = MutableStateFlow(ConversationsUiState(emptyList(), emptyMap(), null, true, false, null))
    val uiState: StateFlow<ConversationsUiState> = _uiState

    init {
        viewModelScope.launch { loadConversationPeers() }
    }

    private suspend fun loadConversationPeers() {
        // Our own id lets peer() pick the other participant of each conversation.
        _uiState.update { it.copy(myUserId = session.currentUserId()) }

        // Success and error both clear loading and refreshing, so a reload() spinner ends either
        // way.
        when (val result = repo.fetchConversations()) {
            is ApiSuccess -> {
                _uiState.update {
                    it.copy(loading = false, items = result.data.data, refreshing = false, error = null)
                }

                // Kick off peer lookups for anyone we don't already have.
                val peersToLookup = result.data.data
                    .mapNotNull { it.peer(_uiState.value.myUserId) }
                    .distinctBy { it.id }
                    .filter { !userResolver.hasCompleteProfile(it) && it.id !in _uiState.value.peers }

                // Peers are de-duplicated by id first, so each missing peer gets exactly one
                // coroutine, and lookups run independently of each other.
                peersToLookup.forEach { peer ->
                    viewModelScope.launch { loadPeer(peer) }
                }
            }
            is ApiError -> {
                _uiState.update { it.copy(loading = false, refreshing = false, error = result.message) }
            }
            else -> {}
        }
    }

    fun reload() {
        // refreshing marks a refresh while the current items stay visible.
        _uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch { loadConversationPeers() }
    }

    private suspend fun loadPeer(peer: SimpleUserDto) = LoadPeerCoroutine(this, peer)()
}
