/*
 * Serializes a room id as a JSON object under the key room_id.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoomIdRequest(@SerialName("room_id") val roomId: Int)
