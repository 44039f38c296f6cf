package app.auth

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.earnings.ui.HostApplyUiState

/** True while the host application's selfie uploads. */
val HostApplyUiState.isUploadingSelfie: Boolean get() = uploading

/** True while the host application is being sent. */
val HostApplyUiState.isSubmitting: Boolean get() = submitting

/** A sign-up form's state as its profile fields read it: the backend's messages by field name. */
data class SignupUiState(val fieldErrors: Map<String, List<String>>)

/** The gender choices of a sign-up form (value to label), as the registration offers them. */
val GenderOptions = GENDER_OPTIONS

/** Secondary text of the sign-up forms. */
val MutedTextColor = TextSecondary

/** One choice of a row of chips: [label], marked when [selected]; a tap runs [onClick]. */
@Composable
fun ChoiceChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) }, modifier = modifier)
}

/** The country field of a sign-up form, with its server [error]. */
@Composable
fun CountryField(value: String, onValueChange: (String) -> Unit, error: String?) {
    AuthTextField(value = value, onValueChange = onValueChange, label = "Country", placeholder = "IN", error = error)
}
