package app.remote.api

import com.evmeto.live.data.remote.dto.ResetPasswordRequest

class ResetPasswordCall(
    private val authRepository: AuthRepository,
    private val token: String,
    private val password: String,
    private val confirmPassword: String
) {
    /**
     * The confirmation is sent under both field names, so either key carries the same value.
     */
    suspend operator fun invoke() = authRepository.api.resetPassword(
        ResetPasswordRequest(
            token = token,
            password = password,
            confirmPassword = confirmPassword,
            password_confirmation = confirmPassword
        )
    )
}
