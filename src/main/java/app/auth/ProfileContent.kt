/*
 * Draws the edit-profile screen as one scrolling column: an avatar with a photo-picker badge,
 * fields for display name, bio and country code, a gender radio group, and a save button. The
 * caller owns every MutableState, and each field writes back into its own. Upload progress, photo
 * URL, saved and loading flags come from uiState. Nothing is sent until the button passes the four
 * current values to viewModel.save.
 */
package app.auth

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.live.ui3.LabeledTextField
import app.live.ui3.PrimaryButton
import app.live.ui3.ProfileAvatar
import app.profile.edit.EditProfileUiState
import app.profile.edit.MediaUsersViewModel
import app.profile.edit.genderOptions
import app.theme.AccentColor

@Composable
fun ProfileContent(
    padding: PaddingValues,
    viewModel: MediaUsersViewModel,
    onPickImage: ActivityResultLauncher<String>,
    uiState: State<EditProfileUiState>,
    displayName: MutableState<String>,
    bio: MutableState<String>,
    gender: MutableState<String>,
    countryCode: MutableState<String>,
) {
    // The scaffold padding is applied before verticalScroll, so those insets stay fixed outside
    // the scrolling area. The 20.dp padding comes after it and scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Avatar with the photo picker button over it
        Box {
            // The avatar is drawn at size 104 with a ring, from the photo URL in uiState.
            ProfileAvatar(uiState.value.photoUrl, 104, showRing = true)
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(AccentColor)
                    .clickable { onPickImage.launch("image/*") },
                contentAlignment = Alignment.Center,
            ) {
                // While uploading is true, a spinner of the same 18.dp size replaces the edit
                // icon, so the badge keeps its layout.
                if (uiState.value.uploading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = "Change photo",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        LabeledTextField(
            value = displayName.value,
            onValueChange = { displayName.value = it },
            label = "Display name",
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Bio field
        LabeledTextField(
            value = bio.value,
            onValueChange = { bio.value = it },
            label = "Bio",
            placeholder = "Living my best life 🌹",
            singleLine = false,
            maxLines = 4,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Gender radio buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Gender", style = MaterialTheme.typography.titleSmall)
            Spacer(modifier = Modifier.width(8.dp))
            // selectableGroup marks the radio buttons as one group for accessibility services.
            Row(
                modifier = Modifier.selectableGroup(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each option is taken apart as a pair: the first part is the value stored in
                // gender, the second is the label shown. A button is selected only when
                // gender.value equals its value exactly, so a value that matches no option leaves
                // every button unselected.
                genderOptions.forEach { (value, label) ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only the radio button itself takes taps; the label next to it is plain
                        // text.
                        RadioButton(
                            selected = gender.value == value,
                            onClick = { gender.value = value },
                        )
                        Text(
                            text = label,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Country code
        LabeledTextField(
            value = countryCode.value,
            onValueChange = { countryCode.value = it },
            label = "Country code",
            placeholder = "IN",
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Save is disabled once uiState reports saved, and it shows its loading state from
        // uiState.loading. Each tap sends the fields' current values in this order: name, bio,
        // gender, country code.
        PrimaryButton(
            text = "Save changes",
            onClick = { viewModel.save(displayName.value, bio.value, gender.value, countryCode.value) },
            enabled = !uiState.value.saved,
            loading = uiState.value.loading,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
