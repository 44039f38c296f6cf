package app.profile.edit

import app.result.ApiError
import app.result.ApiSuccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Saves the edited profile fields and marks the state as saved, or records the error. */
private class SaveProfileJob(
    private val viewModel: MediaUsersViewModel,
    private val firstName: String,
    private val lastName: String,
    private val gender: String,
    private val bio: String,
) {
    suspend fun run() {
        // On success, saving is cleared and saved is set to true, which makes the screen navigate
        // back. On error, saved stays false.
        // The profile takes one display name; city and country stay as they are.
        when (val res = viewModel.usersRepo.createUserFromSession("$firstName $lastName".trim(), bio, null, null, gender)) {
            is ApiSuccess -> viewModel.mutableState.update { it.copy(saving = false, saved = true) }
            is ApiError -> viewModel.mutableState.update { it.copy(saving = false, error = res.message) }
            else -> Unit
        }
    }
}

/** Saves the edited fields through [SaveProfileJob]; saving stays set until it answers. */
fun MediaUsersViewModel.saveProfile(firstName: String, lastName: String, bio: String, gender: String) {
    mutableState.update { it.copy(saving = true, error = null) }
    viewModelScope.launch { SaveProfileJob(this@saveProfile, firstName, lastName, gender, bio).run() }
}
