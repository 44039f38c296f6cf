package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.AuthDataDto
import com.evmeto.live.data.remote.dto.LoginRequest

/**
 * Phone or email and the password travel together in one LoginRequest body.
 */
suspend fun AuthRepository.loginWithCredentials(phone: String?, email: String?, password: String): ApiResponse<AuthDataDto> =
    api.login(LoginRequest(phone, email, password))
