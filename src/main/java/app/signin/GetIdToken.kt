package app.signin

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import app.config.googleWebClientId
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CancellationException

/**
 * Asks Credential Manager for a Google ID token for the app's web client id. Any failure (no
 * account, the user cancelling, no client id) comes back as a failed Result.
 */
suspend fun getIdToken(context: Context): Result<String> =
    try {
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(googleWebClientId(context))
            .setFilterByAuthorizedAccounts(false)
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        val response = CredentialManager.create(context).getCredential(context, request)
        Result.success(GoogleIdTokenCredential.createFrom(response.credential.data).idToken)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
