package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Body of account/delete-request; the reason is optional.
 */
@Serializable
data class DeleteAccountRequest(val reason: String? = null)
