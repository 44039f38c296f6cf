/*
 * Decodes deposit settings from snake_case JSON keys, with defaults covering absent fields, and
 * derives whether deposits are available.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositInfoDto(
    @SerialName("is_active") val isActive: Boolean = false,
    @SerialName("upi_id") val upiId: String? = null,
    @SerialName("qr_code_url") val qrCodeUrl: String? = null,
    @SerialName("min_deposit_amount") val minDepositAmount: Double = 0.0,
    @SerialName("max_deposit_amount") val maxDepositAmount: Double? = null,
    val instructions: String? = null,
    val packages: List<CoinPackageDto> = emptyList(),
) {
    /**
     * Needs both the active flag and a non-blank UPI id, so an active config with upiId "  " still
     * yields false.
     */
    val available: Boolean
        get() = isActive && !upiId.isNullOrBlank()
}
