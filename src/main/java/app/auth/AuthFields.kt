package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AccentColor

/** A row of equal tabs ([options]); the one at [selectedIndex] is filled, a tap reports its index. */
@Composable
fun SegmentedSelector(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AccentColor.copy(alpha = 0.08f))
            .padding(4.dp),
    ) {
        options.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            Box(
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (selected) AccentColor else Color.Transparent)
                    .clickable { onSelect(index) }
                    .padding(vertical = 9.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    label,
                    color = if (selected) Color.White else TextSecondary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * The auth screens' text field: a label, an optional placeholder and leading icon, hidden text for
 * passwords, and the field's server [error] shown under it (which also marks the field invalid).
 */
@Composable
fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    isPassword: Boolean = false,
    enabled: Boolean = true,
    error: String? = null,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon?.let { { Icon(it, contentDescription = null) } },
        supportingText = error?.let { { Text(it) } },
        isError = error != null,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
    )
}

/**
 * The phone or e-mail field of a sign-up form: with [isPhone] the country code and the number,
 * else the address; each shows its own server error.
 */
@Composable
fun IdentifierField(
    isPhone: Boolean,
    phone: MutableState<String>,
    email: MutableState<String>,
    uiState: State<AuthUiState>,
    countryCode: MutableState<String>,
) {
    if (isPhone) {
        Row(verticalAlignment = Alignment.Top) {
            AuthTextField(
                value = countryCode.value,
                onValueChange = { countryCode.value = it },
                label = "Code",
                placeholder = "+91",
                keyboardType = KeyboardType.Phone,
                error = uiState.value.fieldErrors["country_code"]?.firstOrNull(),
                modifier = Modifier.width(96.dp),
            )
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                AuthTextField(
                    value = phone.value,
                    onValueChange = { phone.value = it },
                    label = "Phone number",
                    leadingIcon = Icons.Filled.Phone,
                    keyboardType = KeyboardType.Phone,
                    error = uiState.value.fieldErrors["phone"]?.firstOrNull(),
                )
            }
        }
    } else {
        EmailField(email, uiState.value.fieldErrors["email"]?.firstOrNull())
    }
}

/** The e-mail field of the auth forms, with its server [error]; not editable unless [enabled]. */
@Composable
fun EmailField(email: MutableState<String>, error: String? = null, enabled: Boolean = true) {
    AuthTextField(
        value = email.value,
        onValueChange = { email.value = it },
        label = "Email",
        placeholder = "you@example.com",
        leadingIcon = Icons.Filled.Email,
        keyboardType = KeyboardType.Email,
        enabled = enabled,
        error = error,
    )
}

/**
 * A four-step strength bar under a new password: one step each for 8+ characters, mixed case, a
 * digit and a symbol; nothing is shown while the field is empty.
 */
@Composable
fun PasswordStrengthMeter(password: String) {
    if (password.isEmpty()) return
    val score = listOf(
        password.length >= 8,
        password.any { it.isUpperCase() } && password.any { it.isLowerCase() },
        password.any { it.isDigit() },
        password.any { !it.isLetterOrDigit() },
    ).count { it }
    val (label, color) = when (score) {
        0, 1 -> "Weak" to Color(0xFFEF4444)
        2 -> "Fair" to Color(0xFFF59E0B)
        3 -> "Good" to Color(0xFF22C55E)
        else -> "Strong" to Color(0xFF16A34A)
    }
    Column(Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (step in 1..4) {
                Box(
                    Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(if (step <= score) color else color.copy(alpha = 0.15f)),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(label, color = color, style = MaterialTheme.typography.labelSmall)
    }
}

/** [SegmentedSelector] over (value, label) [options]: the one whose value is [value] is filled, a tap reports its value. */
@Composable
fun SegmentedSwitch(options: List<Pair<String, String>>, value: String, onChange: (String) -> Unit) =
    SegmentedSelector(options.map { it.second }, options.indexOfFirst { it.first == value }) { onChange(options[it].first) }

/**
 * The registration form's text field: [label], [placeholder], and under it [supportingText], a hint
 * or a field's server errors (their first message); [isError] marks the field invalid.
 */
@Composable
fun AuthField(
    label: String,
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
    supportingText: Any? = null,
    isError: Boolean = false,
) {
    val support = supportingText as? String ?: supportingText?.firstOrNull()
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        supportingText = support?.takeIf { it.isNotEmpty() }?.let { { Text(it) } },
        isError = isError,
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
    )
}
