package app.remote.api

import com.evmeto.live.data.remote.dto.ResetPasswordRequest

class ResetPasswordCall(
    private val authRepository: AuthRepository,
    private val email: String,
    private val code: String,
    private val password: String
) {
    /**
     * The new password is sent under both field names, so either key carries the same value.
     */
    suspend operator fun invoke() = authRepository.api.resetPassword(
        ResetPasswordRequest(
            email = email,
            code = code,
            password = password,
            passwordConfirmation = password
        )
    )
}
