/*
 * Looks up the session's user id, fetches that user, and writes either the record or the error
 * message into the view model's state, clearing loading.
 */
package app.profile.edit

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/** Loads the signed-in user's record from the server into the form state. */
private class LoadProfileJob(
    private val viewModel: MediaUsersViewModel,
) {
    suspend fun run() {
        // With no user id it returns early, so loading stays true.
        val myId = viewModel.usersRepo.session.currentUserId() ?: return
        when (val res = viewModel.usersRepo.fetchSingle(myId)) {
            is ApiSuccess -> {
                val user = res.data
                // The avatar comes from the top-level field, falling back to the profile's.
                viewModel.mutableState.update {
                    it.copy(
                        loading = false,
                        user = user,
                        avatarUrl = user.avatar ?: user.profile?.avatar,
                    )
                }
            }
            is ApiError -> viewModel.mutableState.update { it.copy(loading = false, error = res.message) }
            else -> Unit
        }
    }
}
