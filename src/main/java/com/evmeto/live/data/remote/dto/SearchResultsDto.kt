/*
 * Carries search results grouped into users, hosts and rooms.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * A missing list key decodes as an empty list.
 */
@Serializable
data class SearchResultsDto(
    val users: List<SimpleUserDto> = emptyList(),
    val hosts: List<SimpleUserDto> = emptyList(),
    val rooms: List<LiveRoomDto> = emptyList(),
)
