/*
 * Packs title, tag and the optional maxGuests and hostTwo, in that order, into a CreateLiveRequest
 * and returns createLive's response unchanged, with nulls passed through untouched.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.CreateLiveRequest
import com.evmeto.live.data.remote.dto.LiveRoomCreatedDto

suspend fun createLiveCall(
    holder: RoomSyncRepository,
    title: String,
    tag: String,
    maxGuests: Int?,
    hostTwo: String?,
): ApiResponse<LiveRoomCreatedDto> = holder.api.createLive(
    CreateLiveRequest(
        title,
        tag,
        maxGuests,
        hostTwo,
    ),
)
