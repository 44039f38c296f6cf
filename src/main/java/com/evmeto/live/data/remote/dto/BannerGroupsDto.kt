/*
 * Serializable holder of five named banner lists; any group missing from the input decodes as an
 * empty list.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannerGroupsDto(
    val home: List<BannerDto> = emptyList(),
    val promotional: List<BannerDto> = emptyList(),
    val event: List<BannerDto> = emptyList(),
    val gift: List<BannerDto> = emptyList(),
    val vip: List<BannerDto> = emptyList(),
)
