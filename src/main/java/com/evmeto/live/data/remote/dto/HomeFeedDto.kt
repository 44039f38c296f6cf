/*
 * Models the home feed response as three lists decoded with kotlinx.serialization.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so a missing key decodes rather than failing.
 */
@Serializable
data class HomeFeedDto(
    val banners: List<BannerDto> = emptyList(),
    @SerialName("live_rooms") val liveRooms: List<LiveRoomDto> = emptyList(),
    @SerialName("pk_battles") val pkBattles: List<PkMatchDto> = emptyList(),
)
