package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.GuestRequestDto
import com.evmeto.live.data.remote.dto.GuestTargetRequest

/**
 * Asks to join the stage on [seatNumber]; a null seat (any seat) is still wrapped and sent in GuestTargetRequest.
 */
suspend fun RoomSyncRepository.requestGuest(id: Int, seatNumber: Int?): ApiResponse<GuestRequestDto> =
    api.requestGuest(id, GuestTargetRequest(seatNumber = seatNumber))
