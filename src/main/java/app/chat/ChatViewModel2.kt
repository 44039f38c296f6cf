/*
 * Keeps one chat thread's state in a MutableStateFlow and exposes it read-only as uiState. Package
 * helpers such as MarkReadAction, PollMessages and SendMessage read and update state, repo,
 * session and conversationId directly. openConversation stores the thread id before launching
 * anything, then loads the first page through MarkReadAction and starts one polling loop. Older
 * pages are put in front of the list, and polled messages go at the end.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SessionRepository
import app.remote.api.LiveApiHolder
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One thread: load message pages and poll for new messages. */
class ChatViewModel(
    api: LiveApiHolder,
    internal val session: SessionRepository,
) : ViewModel() {
    /**
     * Helpers in the package reach the API through this field.
     */
    internal val repo: LiveApiHolder = api

    /**
     * Starts with page = lastPage = 1, so loadOlder does nothing until a loaded page reports more
     * pages.
     */
    internal val state = MutableStateFlow(
        ChatUiState(
            messages = emptyList(),
            myUserId = null,
            loading = true,
            sending = false,
            loadingMore = false,
            page = 1,
            lastPage = 1,
            error = null,
            toast = null,
        ),
    )
    val uiState: StateFlow<ChatUiState> = state

    /**
     * Holds at most one polling loop; it is replaced on each open and cancelled in onCleared.
     */
    private var pollJob: Job? = null
    /**
     * Stays 0 until openConversation runs; every load, poll and send uses the current value.
     */
    internal var conversationId: Int = 0

    fun openConversation(conversationId: Int) {
        this.conversationId = conversationId
        viewModelScope.launch {
            MarkReadAction(this@ChatViewModel, conversationId)()
        }
        // Cancels any earlier loop so that reopening never leaves two loops polling.
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            PollMessages(this, this@ChatViewModel)()
        }
    }

    /**
     * Each page is reversed before it is stored. With prepend, page 2 [b, a] over [c, d] gives [a,
     * b, c, d]; without prepend the list is replaced. If meta is null, page and lastPage both
     * become the requested page, which stops loadOlder.
     */
    suspend fun fetchPage(page: Int, prepend: Boolean) {
        when (val result = repo.loadPage(conversationId, page)) {
            is ApiSuccess -> {
                val paged = result.data
                val incoming = paged.data.reversed()
                val meta = paged.meta
                state.update { s ->
                    s.copy(
                        messages = if (prepend) incoming + s.messages else incoming,
                        loading = false,
                        loadingMore = false,
                        page = meta?.currentPage ?: page,
                        lastPage = meta?.lastPage ?: page,
                        error = null,
                    )
                }
            }
            is ApiError -> state.update {
                // A failed older page only clears loadingMore, while a failed first load sets
                // error.
                it.copy(
                    loading = false,
                    loadingMore = false,
                    error = if (prepend) null else result.message,
                )
            }
            else -> Unit
        }
    }

    /** Pull the newest page, append anything not already in the thread and mark the thread read. */
    suspend fun fetchNewMessages() {
        when (val result = repo.loadPage(conversationId, page = 1)) {
            is ApiSuccess -> {
                // Skips ids already in the thread and marks the thread read only when something
                // new arrived.
                val known = state.value.messages.map { it.id }.toSet()
                val fresh = result.data.data.reversed().filter { it.id !in known }
                if (fresh.isNotEmpty()) {
                    state.update { it.copy(messages = it.messages + fresh) }
                    repo.markRead(conversationId)
                }
            }
            is ApiError -> Unit
            else -> Unit
        }
    }

    /** Asks for the next older page while idle and before the last page. */
    fun loadOlder() {
        val s = state.value
        if (!s.loading && !s.loadingMore && !s.sending && s.page < s.lastPage) {
            // Setting loadingMore first makes the guard reject repeat calls until the flag is
            // cleared.
            state.update { it.copy(loadingMore = true) }
            viewModelScope.launch { LoadMoreJob(this@ChatViewModel, s) }
        }
    }

    /** Opens the thread again (its first page, then polling), e.g. to retry after a failed load. */
    fun load(conversationId: Int) = openConversation(conversationId)

    fun deleteMessage(messageId: Int) {
        viewModelScope.launch { DeleteMessageJob(this@ChatViewModel, messageId) }
    }

    override fun onCleared() {
        pollJob?.cancel()
    }
}

/** The thread's view model under the name the compiled chat pieces use. */
typealias ChatViewModel2 = ChatViewModel
