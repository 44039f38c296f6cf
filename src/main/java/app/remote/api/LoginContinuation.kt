package app.remote.api

import com.evmeto.live.data.remote.dto.LoginRequest

/**
 * Credentials and device id travel together in one LoginRequest body.
 */
suspend fun AuthRepository.loginWithCredentials(email: String, password: String, deviceId: String): Response<ApiRes<AuthResponse>> =
    api.login(LoginRequest(email, password, deviceId))
