/*
 * Click handler that reads the sign-up form values at click time and submits them through the view
 * model's loading wrapper. It does nothing unless an avatar Uri has been chosen.
 */
package app.auth

import android.net.Uri
import androidx.compose.runtime.MutableState

// ════════════════════════════════════════════════════════════════
// SIGN UP CONTENT
// ════════════════════════════════════════════════════════════════
internal class SignUpAction(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val avatarUri: MutableState<Uri?>,
    private val nameState: MutableState<String>,
    private val isGuest: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val genderState: MutableState<String>,
    private val dobState: MutableState<String>,
    private val countryState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val uri = avatarUri.value
        if (uri != null) {
            val name = nameState.value.trim()
            // Exactly one of these two is non-null: a guest sends the constructor email, and
            // anyone else sends the typed email.
            val guestEmail = if (isGuest.value) email else null
            val enteredEmail = if (isGuest.value) null else emailState.value
            val password = passwordState.value
            val gender = genderState.value
            val dob = dobState.value
            val country = countryState.value
            // The values are copied into locals before the lambda runs, so edits made during
            // loading don't change what is submitted.
            viewModel.runWithLoading { profileSubmit(viewModel, uri, guestEmail, enteredEmail, password, gender, dob, country, name) }
        }
    }
}
