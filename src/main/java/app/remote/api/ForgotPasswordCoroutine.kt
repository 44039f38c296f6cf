package app.remote.api

import com.evmeto.live.data.remote.dto.ForgotPasswordRequest

/** Wraps [email] in a [ForgotPasswordRequest] and passes it to forgotPassword. */
internal suspend fun AuthRepository.forgotPasswordCoroutine(email: String) =
    api.forgotPassword(ForgotPasswordRequest(email))
