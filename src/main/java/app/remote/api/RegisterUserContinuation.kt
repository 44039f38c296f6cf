/*
 * Sends a RegisterRequest built from the sign-up fields and the device's ANDROID_ID through the
 * AuthRepository's register call.
 */
package app.remote.api

import android.provider.Settings
import com.evmeto.live.data.remote.dto.RegisterRequest

/**
 * deviceId is read with the owner's context resolver, and a null or blank ANDROID_ID becomes null;
 * phone and email pass through as given, null included.
 */
suspend fun registerUser(
        owner: AuthRepository,
        phone: String?,
        email: String?,
        password: String,
        gender: String,
        dob: String,
        country: String,
        displayName: String,
        avatarUrl: String
) = owner.api.register(
        RegisterRequest(
            phone = phone,
            email = email,
            password = password,
            gender = gender,
            dob = dob,
            country = country,
            displayName = displayName,
            avatarUrl = avatarUrl,
            deviceId = Settings.Secure.getString(
                owner.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )?.takeUnless { it.isNullOrBlank() }
        )
)
