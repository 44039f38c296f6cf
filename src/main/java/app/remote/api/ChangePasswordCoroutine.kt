package app.remote.api

import com.evmeto.live.data.remote.dto.ChangePasswordRequest

/** Builds a [ChangePasswordRequest] from [currentPassword]/[password] (new password reused as confirmation) and passes it to changePassword. */
internal suspend fun AuthRepository.changePasswordCoroutine(
    currentPassword: String,
    password: String
) = api.changePassword(
    ChangePasswordRequest(
        currentPassword = currentPassword,
        newPassword = password,
        newPasswordConfirmation = password
    )
)
