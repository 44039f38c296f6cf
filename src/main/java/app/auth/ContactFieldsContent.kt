/*
 * Draws the contact inputs for an animated switch between phone and email entry. When branch is
 * true, it shows a row with a code field and a phone field; otherwise it shows a single email
 * field. Each field writes every edit straight back to its MutableState. Error text is the first
 * message stored under "phone" or "email" in the UiState errors map.
 */
package app.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

class ContactFieldsContent(
    val codeState: MutableState<String>,
    val phoneState: MutableState<String>,
    val uiStateHolder: State<UiState>,
    val emailState: MutableState<String>,
    val variant: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, branch: Boolean) = with(scope) {
        if (branch) {
            val code = codeState.value
            val phone = phoneState.value
            // The result is null when the key is missing or its list is empty, and then no error
            // is shown.
            val phoneError = uiStateHolder.value.errors["phone"]?.firstOrNull()
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The code field gets no errorText; only the phone field shows the phone error.
                InputField(
                    value = code,
                    onValueChange = { codeState.value = it },
                    label = "Code",
                    modifier = Modifier.width(98.dp),
                    keyboardType = KeyboardType.Phone,
                )
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives this field whatever row width remains after the 98dp code field
                // and the 12dp spacer.
                InputField(
                    value = phone,
                    onValueChange = { phoneState.value = it },
                    label = "Phone number",
                    modifier = Modifier.weight(1f),
                    leadingIcon = u0.b_2.j(),
                    keyboardType = KeyboardType.Phone,
                    errorText = phoneError,
                )
            }
        } else {
            val email = emailState.value
            // The same lookup as for phone, but under the "email" key.
            val emailError = uiStateHolder.value.errors["email"]?.firstOrNull()
            InputField(
                value = email,
                onValueChange = { emailState.value = it },
                label = "Email",
                placeholder = "you@example.com",
                leadingIcon = u0.b_2.g(),
                keyboardType = KeyboardType.Email,
                errorText = emailError,
            )
        }
    }
}
