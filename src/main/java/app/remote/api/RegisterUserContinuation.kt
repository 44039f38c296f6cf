package app.remote.api

import android.provider.Settings
import com.evmeto.live.data.remote.dto.RegisterRequest

/**
 * deviceId is ANDROID_ID, or null when the platform gives null or blank, so the request never
 * carries an empty id.
 */
suspend fun registerUser(
        owner: AuthRepository,
        username: String,
        email: String,
        password: String,
        displayName: String,
        birthDate: String,
        gender: String,
        country: String,
        referralCode: String
) = owner.api.register(
        RegisterRequest(
            username = username,
            email = email,
            password = password,
            displayName = displayName,
            birthDate = birthDate,
            gender = gender,
            country = country,
            referralCode = referralCode,
            deviceId = Settings.Secure.getString(
                owner.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )?.takeUnless { it.isNullOrBlank() }
        )
)
