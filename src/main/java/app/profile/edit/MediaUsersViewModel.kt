/*
 * Loads the signed-in user's profile into an edit-profile state as soon as the view model is
 * created, and starts avatar uploads on request. Both run in viewModelScope. The profile load
 * fills in the user and avatar URL, or else an error message.
 */
package app.profile.edit

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.FollowRepository
import app.remote.api.MediaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.ApiError as Failure
import app.result.ApiSuccess as Success

class MediaUsersViewModel(
    val usersRepo: FollowRepository,
    val mediaRepo: MediaRepository,
) : ViewModel() {

    val mutableState = MutableStateFlow(EditProfileUiState(null, true, false, false, null, false, null))
    val state: MutableStateFlow<EditProfileUiState> = mutableState

    init {
        viewModelScope.launch {
            loadProfile()
        }
    }

    private suspend fun loadProfile() {
        mutableState.update { it.copy(loading = true, error = null) }
        // With no current user id the function returns at once, leaving loading true and error
        // null as set above.
        when (val r = usersRepo.fetchSingle(usersRepo.session.currentUserId() ?: return)) {
            is Success -> mutableState.update {
                // The avatar URL comes from the user's top-level field, and from the nested
                // profile only when that field is null.
                it.copy(loading = false, user = r.data, avatarUrl = r.data.avatar ?: r.data.profile?.avatar, error = null)
            }

            is Failure -> mutableState.update {
                it.copy(loading = false, error = r.message)
            }
            else -> Unit
        }
    }


    /** Uploads the picked image as the new avatar (UploadAvatarJob). */
    fun uploadAvatar(uri: Uri) {
        viewModelScope.launch { UploadAvatarJob(this@MediaUsersViewModel, uri).run() }
    }
}
