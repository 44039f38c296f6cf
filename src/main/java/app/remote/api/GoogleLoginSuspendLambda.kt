/*
 * Signs in with a Google ID token, attaching this device's ANDROID_ID as the deviceId of the login
 * request.
 */
package app.remote.api

import android.provider.Settings
import com.evmeto.live.data.remote.dto.GoogleLoginRequest

class GoogleLoginSuspendLambda(private val repository: AuthRepository, private val idToken: String) {
    suspend operator fun invoke() = repository.api.googleLogin(
        GoogleLoginRequest(
            idToken = idToken,
            deviceId = Settings.Secure.getString(repository.context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { id -> !id.isBlank() }
        )
    )
}
