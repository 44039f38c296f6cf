/*
 * Draws a stateless password form: the three texts and their change handlers come from the caller,
 * and the only action it starts itself is viewModel.updatePassword. The caller works out mismatch
 * and canSubmit, while uiState.isLoading both locks the button and swaps its label for a spinner.
 * A private PasswordField draws each of the three fields the same way.
 */
package password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.UiState

/**
 * The change-password fields and the update button. The fields' text lives in the caller; the
 * confirm field shows "Passwords do not match" while mismatch is true, and the button stays
 * disabled until canSubmit holds and no update is running.
 */
@Composable
fun ChangePasswordForm(
    padding: PaddingValues,
    uiState: UiState,
    viewModel: ChangePasswordViewModel,
    currentPassword: String,
    onCurrentPasswordChange: (String) -> Unit,
    newPassword: String,
    onNewPasswordChange: (String) -> Unit,
    confirmPassword: String,
    onConfirmPasswordChange: (String) -> Unit,
    mismatch: Boolean,
    canSubmit: Boolean
) {
    // The scaffold's padding is applied before verticalScroll so the scrolling area stays clear of
    // the bars, and the 24dp padding after it moves with the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The first two fields never show an error, since null is passed for them.
        PasswordField(currentPassword, onCurrentPasswordChange, "Current password", null)
        Spacer(Modifier.height(16.dp))
        PasswordField(newPassword, onNewPasswordChange, "New password", null)
        Spacer(Modifier.height(16.dp))
        // Only the confirm field can show the mismatch message, and it appears whenever mismatch
        // is true, regardless of canSubmit.
        PasswordField(
            confirmPassword,
            onConfirmPasswordChange,
            "Confirm new password",
            if (mismatch) "Passwords do not match" else null
        )
        Spacer(Modifier.height(28.dp))
        // The update call takes only the current and new passwords; the confirm text is checked by
        // the caller through mismatch and canSubmit and never reaches the view model here.
        Button(
            onClick = { viewModel.updatePassword(currentPassword, newPassword) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = canSubmit && !uiState.isLoading
        ) {
            // While loading, the button is disabled and shows a 20dp spinner in place of its
            // label, so a second tap cannot start another update until isLoading turns false.
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Update password")
            }
        }
    }
}

/** One masked password field with a lock icon; a non-null error marks it and shows below it. */
@Composable
private fun PasswordField(value: String, onValueChange: (String) -> Unit, label: String, error: String?) {
    // supportingText is null rather than an empty lambda when there is no error, so the field gets
    // no supporting slot; isError and the message both depend on the same null check.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
        isError = error != null,
        supportingText = if (error != null) ({ Text(error) }) else null,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true
    )
}
