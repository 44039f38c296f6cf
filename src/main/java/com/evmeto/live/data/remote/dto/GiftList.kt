package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Gift-catalogue wrapper, serialized through the custom [GiftListSerializer].
 */
@Serializable(with = GiftListSerializer::class)
data class GiftList(
    val items: List<GiftDto> = emptyList(),
)
