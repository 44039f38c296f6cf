/*
 * Builds a two-step sign-up flow in Compose. RegisterScreen keeps every form value in remembered
 * local state and recomputes validity on each recomposition: phone digits or email, password
 * length, photo presence, and age from the date of birth. It shows either the account fields or
 * the profile fields, and StepIndicator and ProfileAvatar draw the progress header and the photo
 * picker. Only the Continue button on step two hands the values to AuthViewModel.register. The
 * screen then reacts to the view model's state: it navigates on registration, shows errors in a
 * snackbar, and returns to step one when field errors touch inputs shown there.
 */
package app.auth

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeColors
import app.ui.components.PrimaryButton as AppPrimaryButton
import coil.compose.AsyncImage

/**
 * Pairs of submitted value and displayed label; the first element is what gets stored in gender
 * and sent to register.
 */
val GENDER_OPTIONS = listOf("female" to "Female", "male" to "Male", "other" to "Other")
/**
 * Field-error keys whose inputs live on step one; if any of them arrives in state.fieldErrors, the
 * screen jumps back to step one. For "avatar" and "photo" no field shows a supporting text, so the
 * jump back is their only visible signal.
 */
val SENSITIVE_FIELDS = setOf("phone", "email", "password", "avatar", "photo")

/**
 * An 88 dp gradient ring sits behind an 80 dp clickable disc, leaving a 4 dp rim on each side.
 */
@Composable
fun ProfileAvatar(uri: Uri?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The transition always runs; only the rotate modifier below decides whether its angle is
    // used.
    val ring = rememberInfiniteTransition(label = "avatarRing")
    // One full turn every 5200 ms at constant speed, restarting at 0 so the sweep never reverses.
    val ringRotation by ring.animateFloat(
        0f, 360f,
        infiniteRepeatable(tween(5200, easing = LinearEasing), RepeatMode.Restart),
        label = "avatarRingAngle",
    )
    Box(modifier = modifier.size(88.dp), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .rotate(if (uri != null) 0f else ringRotation)
                .clip(CircleShape)
                .background(
                    Brush.sweepGradient(listOf(ThemeColors.primary, ThemeColors.secondary, ThemeColors.tertiary, ThemeColors.primary)),
                ),
        )
        Box(
            modifier = Modifier.size(80.dp).clip(CircleShape).background(Color(0xFFFFF1F6)).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            if (uri != null) {
                // Crop fills the square and the circle clip trims it, so non-square photos are not
                // letterboxed.
                AsyncImage(
                    model = uri,
                    contentDescription = "Profile photo",
                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Filled.AddAPhoto,
                        contentDescription = "Add a profile photo",
                        modifier = Modifier.size(26.dp),
                        tint = ThemeColors.primary,
                    )
                    Spacer(Modifier.height(2.dp))
                    // This label matches canStep1, which will not enable Next while avatarUri is
                    // null.
                    Text(text = "Required", color = AuthComponents.labelColor, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/**
 * step is 1-based. With step = 2, circle 1 has number < step and shows a check, circle 2 is
 * current, and the connector is filled. A step of 0 leaves every circle pending, and 3 marks every
 * circle done.
 */
@Composable
fun StepIndicator(step: Int) {
    val labels = listOf("Photo & account", "About you")
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        for (index in labels.indices) {
            val number = index + 1
            val isCurrent = number == step
            val isDone = number < step
            // Circles take weight 1 and connectors 0.6, so two steps split the row 1 : 0.6 : 1.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier.size(26.dp).clip(CircleShape).background(
                        if (isCurrent || isDone) {
                            Brush.horizontalGradient(listOf(ThemeColors.primary, ThemeColors.secondary))
                        } else {
                            // A two-stop gradient of one colour acts as a flat fill, so both
                            // branches can pass a Brush to background.
                            Brush.horizontalGradient(listOf(Color(0xFFEDE7F5), Color(0xFFEDE7F5)))
                        },
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = if (isDone) "✓" else number.toString(),
                        color = if (isCurrent || isDone) Color.White else AuthComponents.labelColor,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                Spacer(Modifier.height(3.dp))
                Text(
                    text = labels[index],
                    color = if (isCurrent) AuthComponents.valueTextColor else AuthComponents.labelColor,
                    fontSize = 11.sp,
                    fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            if (index < labels.size - 1) {
                // Connector between the step circles, filled once the first step is passed
                Box(
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(bottom = 14.dp)
                        .height(2.dp)
                        .clip(RoundedCornerShape(1))
                        .background(
                            Brush.horizontalGradient(
                                if (step > 1) {
                                    listOf(ThemeColors.primary, ThemeColors.secondary)
                                } else {
                                    listOf(Color(0xFFEDE7F5), Color(0xFFEDE7F5))
                                },
                            ),
                        ),
                )
            }
        }
    }
}

@Composable
fun RegisterScreen(
    onBack: () -> Unit,
    onRegistered: () -> Unit,
    onSignIn: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    // Errors, field errors and the registered flag all arrive through this state; form input
    // reaches the view model only when register is called.
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val ctx = LocalContext.current

    // Plain remember keeps these values across step switches, but not across configuration changes
    // or leaving the screen.
    var isPhoneMode by remember { mutableStateOf(true) }
    // fullPhone is a plain concatenation, so this code is sent exactly as typed, plus sign
    // included.
    var countryCode by remember { mutableStateOf("+91") }
    var phone by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var avatarUri by remember { mutableStateOf<Uri?>(null) }
    var firstName by remember { mutableStateOf("") }
    var gender by remember { mutableStateOf("female") }
    var dob by remember { mutableStateOf("") }
    var country by remember { mutableStateOf("IN") }
    // Held as a MutableIntState rather than delegated, so it is read and written as step.intValue
    // throughout.
    val step = remember { mutableIntStateOf(1) }

    // Non-digits are stripped before the length check: "98 765-43210" gives 10 digits, inside
    // 6..14.
    val digitsOnly = phone.filter { it.isDigit() }
    val fullPhone = countryCode + digitsOnly
    // In email mode the same flag only checks for an "@", so phoneValid gates whichever contact
    // mode is active.
    val phoneValid = if (isPhoneMode) digitsOnly.length in 6..14 else email.contains("@")

    // Year-month-day order is assumed. Parts that fail to parse are dropped, and fewer than three
    // numbers leaves age null, which keeps canStep2 false.
    val dobParts = dob.split("-").mapNotNull { it.toIntOrNull() }
    val age = if (dobParts.size != 3) null else {
        val cal = java.util.Calendar.getInstance()
        // Starts from the year difference, then subtracts one if this year's birthday has not come
        // yet. With a difference of 18, a birth month of 9 and a current month of 6, age becomes
        // 17.
        var value = cal.get(java.util.Calendar.YEAR) - dobParts[0]
        // Calendar.MONTH is zero-based, hence the +1 before comparing with the typed month.
        val monthNow = cal.get(java.util.Calendar.MONTH) + 1
        val dayNow = cal.get(java.util.Calendar.DAY_OF_MONTH)
        if (monthNow < dobParts[1] || (monthNow == dobParts[1] && dayNow < dobParts[2])) value--
        value
    }
    // A null age does not count as under age, so the warning appears only once the date parses.
    val underAge = age != null && age < 18

    val canStep1 = phoneValid && password.length >= 8 && avatarUri != null
    // Includes canStep1, so submitting step two also requires the step-one fields to stay valid.
    val canStep2 = canStep1 && firstName.trim().length >= 2 && dob.isNotBlank() && age != null && age >= 18 && country.length == 2

    // Keyed on the error map, so this reruns whenever a new map is published.
    LaunchedEffect(state.fieldErrors) {
        if (state.fieldErrors.keys.any { it in SENSITIVE_FIELDS }) step.intValue = 1
    }

    // Intercepts system back only on step two; on step one the press passes on to the next
    // handler.
    BackHandler(enabled = step.intValue == 2) { step.intValue = 1 }

    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) avatarUri = uri
    }
    val pickPhoto = { photoPicker.launch("image/*") }

    // Calls reset once, when the screen first composes, before any user action can reach register.
    LaunchedEffect(Unit) {
        viewModel.reset()
    }

    LaunchedEffect(state.registered) {
        // Reruns on each change of the flag and navigates only when it is true.
        if (state.registered == true) onRegistered()
    }

    LaunchedEffect(state.error) {
        // A null error ends the effect early. showSnackbar suspends until the snackbar is
        // dismissed, and only then is clearError called. Because the key goes back to null, a
        // later identical message triggers the effect again.
        val message = state.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearError()
    }

    AuthComponents.ScreenScaffold(
        title = if (step.intValue == 1) "Join Lumen Lounge" else "Almost there",
        subtitle = if (step.intValue == 1) "Create account" else "About you",
        description = if (step.intValue == 1) "Your photo and how you'll sign in." else "The last step — then the rooms are yours.",
        snackbarHostState = snackbarHostState,
        onBack = { if (step.intValue == 2) step.intValue = 1 else onBack() },
        scrollable = true,
    ) {
        StepIndicator(step.intValue)
        if (step.intValue == 1) {
            ProfileAvatar(uri = avatarUri, onClick = pickPhoto)
            SegmentedSwitch(
                options = listOf("phone" to "Phone", "email" to "Email"),
                value = if (isPhoneMode) "phone" else "email",
                onChange = { isPhoneMode = it == "phone" },
            )
            if (isPhoneMode) {
                AuthField("Country code", countryCode, { countryCode = it }, "+91")
                // isError comes from the local check and only once something is typed;
                // supportingText shows the server's message for this key.
                AuthField("Phone", phone, { phone = it }, "Phone number", supportingText = state.fieldErrors["phone"], isError = phone.isNotBlank() && !phoneValid)
            } else {
                AuthField("Email", email, { email = it }, "you@example.com", supportingText = state.fieldErrors["email"], isError = email.isNotBlank() && !phoneValid)
            }
            AuthField("Password", password, { password = it }, "At least 8 characters", supportingText = state.fieldErrors["password"])
            Spacer(Modifier.height(8.dp))
            AppPrimaryButton(
                text = "Next",
                onClick = { step.intValue = 2 },
                enabled = canStep1,
            )
        } else {
            AuthField("First name", firstName, { firstName = it }, "First name")
            // When the age is fine, an empty hint is passed rather than null.
            val dobHint = if (underAge) "Under 18" else ""
            AuthField("Date of birth", dob, { dob = it }, "YYYY-MM-DD", supportingText = dobHint, isError = underAge && dob.isNotBlank())
            // Case is not normalised; canStep2 only requires exactly two characters.
            AuthField("Country", country, { country = it }, "IN", supportingText = "Two-letter code")
            Text("Gender", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            SegmentedSwitch(
                options = GENDER_OPTIONS,
                value = gender,
                onChange = { gender = it },
            )
            Spacer(Modifier.height(8.dp))
            AppPrimaryButton(
                text = "Continue",
                onClick = {
                    viewModel.register(
                        ctx,
                        if (isPhoneMode) fullPhone else null,
                        if (isPhoneMode) null else email.trim(),
                        password,
                        avatarUri,
                        firstName.trim(),
                        gender,
                        dob,
                        country,
                    )
                },
                enabled = canStep2,
            )
        }
        // Shown on both steps.
        TextButton(onClick = onSignIn) {
            Text("Already have an account? Sign in")
        }
    }
}
