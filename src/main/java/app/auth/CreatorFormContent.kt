/*
 * Builds three pieces of form UI: the signup profile fields, the creator application form and the
 * withdrawal method fields. Each writes user input straight into state holders owned by the
 * caller. Validation messages are read from a fieldErrors map keyed by field name, and only the
 * first message for a field is shown. Only the application form and the withdrawal fields call
 * into a view model; the signup fields leave submission to the caller. The two ColumnScope
 * extensions place their children directly in the caller's Column, so they must be used inside
 * one.
 */
package app.auth

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import app.earnings.ui.HostApplyUiState
import app.earnings.ui.HostApplyViewModel
import app.earnings.ui.HostWithdrawViewModel
import app.earnings.ui.SelfieCapture
import app.ui.art.Artwork
import app.ui.components.AppTextField
import app.ui.components.Artworks
import app.ui.components.PrimaryButton
import app.ui.theme.AccentColor
import java.util.Calendar
import java.util.Locale

/**
 * Renders display name, gender, date of birth and country. Every edit is written back to the
 * caller's MutableState. Server errors are looked up under the keys display_name, dob and country.
 */
@Composable
internal fun ColumnScope.SignupProfileFields(
    context: Context,
    displayName: MutableState<String>,
    uiState: State<SignupUiState>,
    gender: MutableState<String>,
    dateOfBirth: MutableState<String>,
    showAgeError: Boolean,
    country: MutableState<String>,
) {
    AuthTextField(
        value = displayName.value,
        onValueChange = { displayName.value = it },
        label = "Display name",
        placeholder = "Rose",
        leadingIcon = Icons.Filled.Badge,
        error = uiState.value.fieldErrors["display_name"]?.firstOrNull(),
    )
    Spacer(Modifier.height(4.dp))
    Text(
        "Your @username is created for you once you join.",
        modifier = Modifier.padding(start = 4.dp),
        color = MutedTextColor,
        style = MaterialTheme.typography.labelSmall,
    )
    Spacer(Modifier.height(12.dp))
    Text("I am", color = MutedTextColor, style = MaterialTheme.typography.labelMedium)
    Spacer(Modifier.height(8.dp))
    Row(Modifier.fillMaxWidth()) {
        // Each GenderOptions entry is split into a stored value and a shown label. A chip is
        // selected only when gender.value equals its value, so an empty or unknown gender leaves
        // every chip unselected. The index check puts spacers only between chips and none after
        // the last one.
        GenderOptions.forEachIndexed { index, (value, label) ->
            ChoiceChip(
                label = label,
                selected = gender.value == value,
                onClick = { gender.value = value },
                modifier = Modifier.weight(1f),
            )
            if (index < GenderOptions.lastIndex) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
    Spacer(Modifier.height(12.dp))
    // The field itself is read-only; tapping the surrounding box opens the date picker.
    Box(
        Modifier.fillMaxWidth().clickable {
            // The picker always opens on today's date, not on the date chosen before. Calendar
            // months start at zero, so the callback adds one: picking 5 March 2000 arrives as
            // month 2 and is stored as "2000-03-05". Locale.ROOT keeps the digits ASCII whatever
            // the device locale is.
            val today = Calendar.getInstance()
            DatePickerDialog(
                context,
                { _, year, month, day ->
                    dateOfBirth.value = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)
                },
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH),
            ).show()
        },
    ) {
        // The field is disabled and its change handler does nothing, so text can only arrive
        // through the picker. A server "dob" error takes precedence; the age message shows only
        // when showAgeError is true and no server error exists.
        AuthTextField(
            value = dateOfBirth.value,
            onValueChange = {},
            label = "Date of birth",
            placeholder = "YYYY-MM-DD",
            leadingIcon = Icons.Filled.Cake,
            enabled = false,
            error = uiState.value.fieldErrors["dob"]?.firstOrNull()
                ?: if (showAgeError) "You must be 18 or older to join." else null,
        )
    }
    Spacer(Modifier.height(12.dp))
    CountryField(
        value = country.value,
        onValueChange = { country.value = it },
        error = uiState.value.fieldErrors["country"]?.firstOrNull(),
    )
}

/**
 * A scrolling creator application form. The outer padding is applied before verticalScroll and the
 * 20dp padding after it, so the inner padding scrolls with the content. Selfie progress is read
 * from uiState, and tapping the selfie only sets showSelfieCamera to true, leaving the caller to
 * show the camera and reset the flag.
 */
@Composable
internal fun CreatorFormContent(
    padding: PaddingValues,
    viewModel: HostApplyViewModel,
    canSubmit: Boolean,
    uiState: State<HostApplyUiState>,
    showSelfieCamera: MutableState<Boolean>,
    stageName: MutableState<String>,
    bio: MutableState<String>,
    experienceState: MutableState<String>,
) {
    Column(
        Modifier.fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Artwork(
            Artworks.HostApply,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(120.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "Tell us about yourself. Applications are usually reviewed within 48 hours.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(20.dp))

        Text("Live selfie", style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(4.dp))
        Text(
            "Taken with the front camera, right now \u2014 not a gallery photo.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(10.dp))
        // Arguments are positional: the local selfie URI, whether an upload is running, and
        // whether an uploaded URL exists (selfieUrl is non-null).
        SelfieCapture(
            uiState.value.selfieUri,
            uiState.value.isUploadingSelfie,
            uiState.value.selfieUrl != null,
            { showSelfieCamera.value = true },
        )
        Spacer(Modifier.height(20.dp))

        AppTextField(
            value = stageName.value,
            onValueChange = { stageName.value = it },
            label = "Stage name",
            placeholder = "Rose DJ",
            error = uiState.value.fieldErrors["stage_name"]?.firstOrNull(),
        )
        Spacer(Modifier.height(16.dp))
        AppTextField(
            value = bio.value,
            onValueChange = { bio.value = it },
            label = "Bio",
            placeholder = "Professional DJ \ud83c\udfa7",
            singleLine = false,
            minLines = 4,
            error = uiState.value.fieldErrors["bio"]?.firstOrNull(),
        )
        Spacer(Modifier.height(16.dp))
        // Unlike stage name and bio, this field looks up no field error.
        AppTextField(
            value = experienceState.value,
            onValueChange = { experienceState.value = it },
            label = "Experience (optional)",
            placeholder = "5 years of streaming",
            singleLine = false,
            minLines = 3,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            "Payout details are collected later, before your first withdrawal.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(28.dp))

        // Submits the current raw text of the three states with no trimming here. Whether the
        // button is enabled is decided by the caller through canSubmit, and the spinner follows
        // isSubmitting.
        PrimaryButton(
            text = "Submit application",
            onClick = { viewModel.submitApplication(stageName.value, bio.value, experienceState.value) },
            enabled = canSubmit,
            loading = uiState.value.isSubmitting,
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows either a read-only list of saved payout details or editable inputs for each field of the
 * method. The toggle button only flips editing, but its label and the branch taken read showSaved.
 * The view therefore changes only if the caller derives showSaved from editing.
 */
@Composable
internal fun ColumnScope.WithdrawMethodFields(
    showSaved: Boolean,
    savedDetails: Map<String, String>?,
    viewModel: HostWithdrawViewModel,
    method: WithdrawalMethod,
    editing: MutableState<Boolean>,
    fieldValues: SnapshotStateMap<String, String>,
    saveDetails: MutableState<Boolean>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            method.label,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
        // The Edit / Use saved toggle appears only when saved details exist.
        if (savedDetails != null) {
            TextButton(onClick = { editing.value = !editing.value }) {
                Text(if (showSaved) "Edit" else "Use saved")
            }
        }
    }
    if (showSaved) {
        // showSaved must only be true when savedDetails is non-null; otherwise the !! throws a
        // NullPointerException.
        for ((key, value) in savedDetails!!) {
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Falls back to a readable form of the key when the method has no label for it.
                val label = method.method.fields[key]
                    ?: key.replace('_', ' ').replaceFirstChar { it.uppercase() }
                // Example: a key account_name with no label entry shows as "Account name". Only
                // the first character is uppercased. Labels here come from method.method.fields,
                // while the editable branch reads method.fields.
                Text(
                    label,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    value,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        // Passes the method to the view model. The typed fieldValues are neither read nor cleared
        // here.
        TextButton(onClick = { viewModel.useSavedDetails(method) }) {
            Text("Use these details")
        }
    } else {
        // Inputs live in the snapshot map keyed by field key, so each write triggers
        // recomposition. A key with no entry yet shows as empty.
        for ((key, label) in method.fields) {
            Spacer(Modifier.height(10.dp))
            // The checks are substring matches, and the numeric keys win over email. For example,
            // phone_number gives Number, email gives Email, iban gives Text, and a key containing
            // both "email" and "phone" gives Number.
            AppTextField(
                value = fieldValues[key] ?: "",
                onValueChange = { fieldValues[key] = it },
                label = label,
                // Keyboard type is inferred from the field key.
                keyboardType = if (!key.contains("number") && !key.contains("phone") && !key.contains("mobile")) {
                    if (key.contains("email")) KeyboardType.Email else KeyboardType.Text
                } else {
                    KeyboardType.Number
                },
            )
        }
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox exists only in the editing branch. Its value lives in caller state, so
            // it survives switching between the two views.
            Checkbox(
                checked = saveDetails.value,
                onCheckedChange = { saveDetails.value = it },
                colors = CheckboxDefaults.colors(checkedColor = AccentColor),
            )
            Text("Save these details for next time", style = MaterialTheme.typography.labelMedium)
        }
    }
}
