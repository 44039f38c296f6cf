package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body carrying a store item id. */
@Serializable
data class StoreItemRequest(
    @SerialName("item_id") val itemId: Int
)
