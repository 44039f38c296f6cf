/*
 * Builds the edit-profile screen, whose form fields live in local Compose state, are filled once
 * from the view model's loaded user, and are sent trimmed to saveProfile on Save. Three effects
 * react to state changes: a new user fills the form, saved navigates back, and an error shows a
 * snackbar and then clears it. Picking an avatar opens the system content picker and hands the
 * chosen uri to uploadAvatar.
 */
package app.profile.edit

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.SnackbarHost as AgencySnackbar
import app.auth.ProfileContent
import app.live.room.LiveScreenContent
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import kotlinx.coroutines.flow.update

/**
 * The first value of each pair matches what the form's gender field holds, such as the default
 * "female".
 */
val genderOptions = listOf(
    "female" to "Female",
    "male" to "Male",
    "other" to "Other"
)

/**
 * Edit-profile screen. Fills the form from the loaded user, lets the user
 * pick a new avatar, and shows errors in a snackbar.
 */
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    viewModel: MediaUsersViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    // Remembered so the host survives recomposition; the error effect and the Scaffold share this
    // one instance.
    val snackbar = remember { SnackbarHostState() }

    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var gender by remember { mutableStateOf("female") }
    var bio by remember { mutableStateOf("") }
    // Guards the fill so a later user update, such as the one after an avatar upload, doesn't
    // overwrite what was typed.
    var hydrated by remember { mutableStateOf(false) }

    // Fill the form once, when the user has loaded.
    LaunchedEffect(state.user) {
        val u = state.user ?: return@LaunchedEffect
        if (!hydrated) {
            firstName = u.firstName.orEmpty()
            lastName = u.lastName.orEmpty()
            bio = u.profile?.bio.orEmpty()
            // The top-level gender wins over the profile gender; with neither, the form keeps
            // "female".
            gender = u.gender ?: u.profile?.gender ?: "female"
            hydrated = true
        }
    }

    LaunchedEffect(state.saved) {
        // Keyed on saved, so it fires when a successful save flips saved to true.
        if (state.saved) onBack()
    }

    LaunchedEffect(state.error) {
        state.error?.let {
            snackbar.showSnackbar(it)
            // Resetting error to null changes the effect key, so the same message can show again
            // if it recurs.
            viewModel.mutableState.update { s -> s.copy(error = null) }
        }
    }

    // The picked uri goes straight to uploadAvatar; a cancelled pick (null) does nothing.
    val pickAvatar = rememberLauncherForActivityResult(GetContent()) { uri -> uri?.let { viewModel.uploadAvatar(it) } }

    Scaffold(
        topBar = {
            LiveScreenContent(title = "Edit Profile", onBack = onBack, useCenteredTitle = true)
        },
        snackbarHost = { AgencySnackbar(hostState = snackbar) }
    ) { padding ->
        ProfileContent(
            state = state,
            firstName = firstName,
            lastName = lastName,
            bio = bio,
            gender = gender,
            padding = padding,
            onPickAvatar = { pickAvatar.launch("image/*") },
            onFirstNameChange = { firstName = it },
            onLastNameChange = { lastName = it },
            onBioChange = { bio = it },
            onGenderChange = { gender = it },
            onSave = {
                viewModel.saveProfile(
                    firstName = firstName.trim(),
                    lastName = lastName.trim(),
                    bio = bio.trim(),
                    gender = gender
                )
            }
        )
    }
}
