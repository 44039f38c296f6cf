/*
 * Decodes an auth response's token and user, with defaults for any absent JSON keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthDataDto(
    val token: String = "",
    val user: UserDto = UserDto(),
)
