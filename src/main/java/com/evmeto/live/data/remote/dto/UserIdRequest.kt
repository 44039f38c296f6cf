package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A body that names one user.
 */
@Serializable
data class UserIdRequest(@SerialName("user_id") val userId: Int)
