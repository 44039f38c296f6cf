/*
 * Request body carrying the chosen plan's id under the JSON key plan_id.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VipPurchaseRequest(@SerialName("plan_id") val planId: Int)
