/*
 * Registration payload for kotlinx.serialization. Password, gender, dob, country, display name and
 * avatar URL are required, while phone, email and device id default to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val phone: String? = null,
    val email: String? = null,
    val password: String,
    val gender: String,
    val dob: String,
    val country: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("avatar_url") val avatarUrl: String,
    @SerialName("device_id") val deviceId: String? = null,
)
