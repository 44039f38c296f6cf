/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): a Robolectric shadow of the platform's
 * CredentialManager that answers a request for a Google ID token with one for the Google account set on
 * this "device" ([account]), or with "no credential" when none is set. The token is a JWT whose claims
 * carry the account's e-mail and name, unsigned: the backend stand-in's auth/google reads the e-mail from it.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
package stubs.google

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64
import java.util.concurrent.Executor
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(CredentialManager::class)
class GoogleAccountStandIn {
    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val signedIn = account
        val wantsGoogle = request.credentialOptions.any { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        executor.execute {
            if (signedIn == null || !wantsGoogle) {
                callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account on this device."))
            } else {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(signedIn.first)
                    .setDisplayName(signedIn.second)
                    .setIdToken(idToken(signedIn.first, signedIn.second))
                    .build()
                callback.onResult(GetCredentialResponse(Credential(credential.type, credential.data)))
            }
        }
    }

    companion object {
        /** The Google account on this device: its e-mail and name; null for none. */
        @JvmStatic
        var account: Pair<String, String>? = null

        private fun idToken(email: String, name: String): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val header = buildJsonObject { put("alg", "none"); put("typ", "JWT") }
            val claims = buildJsonObject { put("iss", "https://accounts.google.com"); put("email", email); put("name", name) }
            return "${encoder.encodeToString(header.toString().toByteArray())}.${encoder.encodeToString(claims.toString().toByteArray())}."
        }
    }
}
