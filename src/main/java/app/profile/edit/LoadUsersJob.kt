/*
 * Loads one page of the selected user list into the view model's state. It reads kind and userId
 * from the view model when it runs, so callers must set them first. On success it replaces or
 * appends rows, then launches a separate fill-in for each incomplete user.
 */
package app.profile.edit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.ApiError as Failure
import app.result.ApiSuccess as Success

class LoadUsersJob(
    private val viewModel: FollowListViewModel,

    private val page: Int,
    private val append: Boolean,
) {
    suspend fun label() {
        // Any kind other than the three named falls back to followers.
        val res = when (viewModel.kind) {
            "following" -> viewModel.repo.following(viewModel.userId, page)
            "visitors" -> viewModel.repo.visitors(viewModel.userId, page)
            "friends" -> viewModel.repo.friends(viewModel.userId, page)
            else -> viewModel.repo.followers(viewModel.userId, page)
        }
        when (res) {
            is Success -> {
                // When meta is missing, both page numbers fall back to the requested page, so
                // lastPage equals page and loadMore stops.
                viewModel.mutableState.update { s ->
                    s.copy(
                        page = res.data.meta?.currentPage ?: page,
                        lastPage = res.data.meta?.lastPage ?: page,
                        users = if (append) s.users + res.data.data else res.data.data,
                        loading = false, loadingMore = false, error = null
                    )
                }
                res.data.data.filterNot { viewModel.profiles.hasCompleteProfile(it) }.forEach {
                    viewModel.viewModelScope.launch { UserUpdateJob(viewModel, it).label() }
                }
            }

            is Failure -> viewModel.mutableState.update {
                // A failed append clears the error instead of setting it, so the rows already
                // loaded stay on screen.
                it.copy(
                    error = if (append) null else res.message,
                    loading = false,
                    loadingMore = false
                )
            }
            else -> Unit
        }
    }
}
