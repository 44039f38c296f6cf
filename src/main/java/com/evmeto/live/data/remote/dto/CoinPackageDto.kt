/*
 * Describes one purchasable coin package; every field has a default, so a key missing from the
 * JSON decodes to zero, empty, false, null or INR.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinPackageDto(
    val id: Int = 0,
    val name: String = "",
    val coins: Long = 0L,
    @SerialName("bonus_coins")  val bonusCoins: Long = 0L,
    val price: Double = 0.0,
    val currency: String = "INR",
    @SerialName("is_popular")   val isPopular: Boolean = false,
    val icon: String? = null
)
