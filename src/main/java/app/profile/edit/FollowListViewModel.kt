package app.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.FollowRepository
import app.remote.api.UserResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FollowListViewModel(
    val repo: FollowRepository, val profiles: UserResolver
) : ViewModel() {
    /**
     * Starts loading so placeholders show before the first reload.
     */
    val mutableState = MutableStateFlow(
        FollowListUiState(emptyList(), true, false, 1, 1, null)
    )
    val state = mutableState

    var kind: String = "followers"
    var userId: Int = 0

    private var loadJob: Job? = null

    /**
     * Stores the arguments before launching, because LoadUsersJob reads userId and kind from this
     * view model.
     */
    fun reload(userId: Int, which: String) {
        loadJob?.cancel()
        this.userId = userId
        this.kind = which
        mutableState.update {
            // Only the loading flags are set here; the old error remains until the job writes its result.
            it.copy(loading = true, loadingMore = false)
        }
        loadJob = viewModelScope.launch {
            LoadUsersJob(this@FollowListViewModel, 1, false).label()
        }
    }

    /**
     * Appends the next page, unless a load is running or the last page is already shown.
     */
    fun loadMore() {
        val s = mutableState.value
        if (s.loading || s.loadingMore || s.page >= s.lastPage) return
        mutableState.update { it.copy(loadingMore = true) }
        loadJob = viewModelScope.launch {
            LoadUsersJob(this@FollowListViewModel, s.page + 1, true).label()
        }
    }
}
