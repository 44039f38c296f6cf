/*
 * Edit-profile screen state; loading starts true until the profile fetch answers, and saved
 * triggers navigating back.
 */
package app.profile.edit

import com.evmeto.live.data.remote.dto.UserDto

data class EditProfileUiState(
    val user: UserDto? = null,
    val loading: Boolean = true,
    val saving: Boolean = false,
    val uploading: Boolean = false,
    val avatarUrl: String? = null,
    val saved: Boolean = false,
    val error: String? = null
)
