package app.profile.edit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success

class LoadUsersJob(
    private val viewModel: FollowListViewModel,

    private val page: Int,
    private val append: Boolean,
) {
    suspend fun label() {
        // Unknown kinds fall through to followers, matching the empty-state wording.
        val res = when (viewModel.kind) {
            "following" -> viewModel.repo.following(viewModel.page, page)
            "visitors" -> viewModel.repo.visitors(viewModel.page, page)
            "friends" -> viewModel.repo.friends(viewModel.page, page)
            else -> viewModel.repo.followers(viewModel.page, page)
        }
        when (res) {
            is Success -> {
                viewModel.mutableState.update { s ->
                    s.copy(
                        page = res.value.meta?.currentPage ?: page,
                        lastPage = res.value.meta?.lastPage ?: page,
                        users = if (append) s.users + res.value.data else res.value.data,
                        loading = false, loadingMore = false, error = null
                    )
                }
                // Enrichment starts only after the list is published, one coroutine per user not
                // yet enriched; each replaces its row by id.
                res.value.data.filterNot { viewModel.profiles.isEnriched(it) }.forEach {
                    viewModel.viewModelScope.launch { UserUpdateJob(viewModel, it).label() }
                }
            }

            is Failure -> viewModel.mutableState.update {
                // A failed append leaves error unset, so the loaded list stays visible; only a
                // first-page failure shows the error screen.
                it.copy(
                    error = if (append) null else res.message,
                    loading = false,
                    loadingMore = false
                )
            }
        }
    }
}
