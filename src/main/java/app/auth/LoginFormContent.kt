/*
 * Lays out the login form inside the caller's Column: a Phone/Email switch, the matching
 * identifier field, a password field and a "Forgot password?" link. The caller owns every piece of
 * state. This code writes only usePhone and password itself, passes phone, email and countryCode
 * on to IdentifierField, and reads uiState just for field errors.
 */
package app.auth

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.AccentColor

@Composable
fun ColumnScope.LoginFormContent(
    usePhone: MutableState<Boolean>,
    phone: MutableState<String>,
    email: MutableState<String>,
    uiState: State<LoginUiState>,
    countryCode: MutableState<String>,
    password: MutableState<String>,
    onForgotPassword: () -> Unit,
) {
    // Index 0 is "Phone", index 1 is "Email"
    SegmentedSelector(
        options = listOf("Phone", "Email"),
        selectedIndex = if (usePhone.value) 0 else 1,
        onSelect = { usePhone.value = it == 0 },
    )

    Spacer(modifier = Modifier.height(14.dp))

    // Keyed on usePhone.value, so flipping the selector crossfades between the two identifier
    // fields. The lambda's isPhone, not usePhone.value, goes to IdentifierField, so the outgoing
    // field keeps its own mode while it fades out.
    AnimatedContent(
        targetState = usePhone.value,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "loginIdentifier",
    ) { isPhone ->
        IdentifierField(isPhone, phone, email, uiState, countryCode)
    }

    Spacer(modifier = Modifier.height(14.dp))

    // The error is the first message listed under the "password" key. If there is no such key or
    // its list is empty, null is passed.
    AuthTextField(
        value = password.value,
        onValueChange = { password.value = it },
        label = "Password",
        leadingIcon = Icons.Filled.Lock,
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done,
        isPassword = true,
        error = uiState.value.fieldErrors["password"]?.firstOrNull(),
    )

    Spacer(modifier = Modifier.height(6.dp))

    // Modifier order matters here. clip comes before clickable so the touch feedback follows the
    // rounded shape. padding comes after clickable so the padded area also takes taps.
    Text(
        text = "Forgot password?",
        modifier = Modifier
            .align(Alignment.End)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onForgotPassword)
            .padding(horizontal = 2.dp, vertical = 4.dp),
        color = AccentColor,
        style = MaterialTheme.typography.labelLarge,
    )
}
