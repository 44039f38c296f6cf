/*
 * Renders the edit-profile form from an EditProfileUiState plus field values the caller holds, and
 * sends every edit, the avatar tap and the save back through callbacks without changing anything
 * itself. The state picks among three visual modes: a full-screen spinner on first load, a spinner
 * on the avatar badge during an upload, and a disabled, loading save button while saving.
 */
package app.auth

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.profile.edit.EditProfileUiState
import app.profile.edit.genderOptions
import app.theme.AccentColor
import app.ui.components.PrimaryButton
import app.ui.components.UserAvatar

/**
 * The edit-profile form: avatar with its picker badge, first and last name, bio, gender and the
 * save button. The field values belong to the caller; edits come back through the callbacks.
 */
@Composable
fun ProfileContent(
    state: EditProfileUiState,
    firstName: String,
    lastName: String,
    bio: String,
    gender: String,
    padding: PaddingValues,
    onPickAvatar: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onBioChange: (String) -> Unit,
    onGenderChange: (String) -> Unit,
    onSave: () -> Unit,
) {
    // The spinner replaces the form only while loading with no user yet. A reload after the user
    // has arrived keeps the form on screen.
    if (state.loading && state.user == null) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // padding(padding) comes before verticalScroll, so the Scaffold insets stay fixed while the
    // content scrolls. The 20dp padding after it sits inside the scrolling area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The badge is the Box's later child, so it draws on top of the avatar. With no alignment
        // given, it sits at the Box's top-start corner. A tap on either the avatar or the badge
        // calls onPickAvatar.
        Box {
            UserAvatar(state.avatarUrl, 104.dp, onClick = onPickAvatar)
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(AccentColor)
                    .clickable(onClick = onPickAvatar),
                contentAlignment = Alignment.Center,
            ) {
                // While state.uploading is true, a small white spinner takes the place of the edit
                // icon in the same 18dp slot.
                if (state.uploading) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Icon(Icons.Filled.Edit, contentDescription = "Change photo", modifier = Modifier.size(18.dp), tint = Color.White)
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // Both name fields are single-line. The bio below grows to at most four visible lines and
        // scrolls its text beyond that.
        OutlinedTextField(firstName, onFirstNameChange, Modifier.fillMaxWidth(), label = { Text("First name") }, singleLine = true)
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(lastName, onLastNameChange, Modifier.fillMaxWidth(), label = { Text("Last name") }, singleLine = true)
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(bio, onBioChange, Modifier.fillMaxWidth(), label = { Text("Bio") }, maxLines = 4)
        Spacer(Modifier.height(16.dp))
        // selectableGroup marks the row as one group for accessibility, so the radio buttons are
        // announced as a single set of choices.
        Row(Modifier.fillMaxWidth().selectableGroup(), verticalAlignment = Alignment.CenterVertically) {
            Text("Gender", style = MaterialTheme.typography.titleSmall)
            // Each genderOptions pair is (value, label). The value is compared with gender and
            // passed to onGenderChange, while the label is only displayed. If gender matches no
            // value, no button is selected.
            genderOptions.forEach { (value, label) ->
                RadioButton(selected = gender == value, onClick = { onGenderChange(value) })
                Text(label, style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(Modifier.height(28.dp))
        // Save is disabled while a save or an avatar upload runs, so it cannot start before an
        // upload finishes. The loading look follows saving alone.
        PrimaryButton(
            text = "Save changes",
            onClick = onSave,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.saving && !state.uploading,
            loading = state.saving,
        )
    }
}
