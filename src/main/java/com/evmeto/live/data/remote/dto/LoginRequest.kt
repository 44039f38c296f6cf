/*
 * Serializable login request body whose phone, email and password fields are each optional and
 * default to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val phone: String? = null,
    val email: String? = null,
    val password: String? = null
)
