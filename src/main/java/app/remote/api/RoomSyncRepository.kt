package app.remote.api

import api.LiveApi
import com.evmeto.live.data.remote.dto.RoomSync
import com.evmeto.live.data.remote.dto.parseRoomSync
import app.network.safeApiCall
import app.result.ApiResult
import com.evmeto.live.data.remote.dto.GuestRequestDto
import com.evmeto.live.data.remote.dto.LiveBanDto
import com.evmeto.live.data.remote.dto.LiveJoinDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.LiveRoomCreatedDto
import com.evmeto.live.data.remote.dto.RoomMessagesDto
import com.evmeto.live.data.remote.dto.RtcTokenDto
import com.evmeto.live.data.remote.dto.SeatLayoutDto
import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.GuestTargetRequest
import com.evmeto.live.data.remote.dto.SeatMoveRequest
import kotlinx.serialization.json.JsonObject
import java.io.File
import okhttp3.MediaType

class RoomSyncRepository(
    val api: LiveApi
) {
    suspend fun getRoomSync(
        roomId: Int,
        afterId: Int? = null,
        beforeId: Int? = null,
        includeChats: Boolean = true
    ): ApiResult<RoomSync> =
        when (val raw = safeApiCall { api.syncLive(roomId, afterId, beforeId, if (includeChats) null else 0) }) {
            is ApiResult.Success -> ApiResult.Success(parseRoomSync(raw.data))
            is ApiResult.Error -> raw
            is ApiResult.Loading -> raw
        }

    /** Sets up a room of [type] ("video" or "audio") titled [title], in [categoryId] if one is chosen (live/create). */
    suspend fun createLive(title: String, type: String, categoryId: Int?): ApiResult<LiveRoomCreatedDto> =
        safeApiCall { createLiveCall(this, title, type, categoryId, null) }

    /** Joins the room as a viewer; the answer carries the room, its seats and the RTC credentials. */
    suspend fun joinRoom(roomId: Int): ApiResult<LiveJoinDto> = safeApiCall { fetchNotificationsCall(roomId) }

    suspend fun fetchRoom(roomId: Int): ApiResult<LiveRoomDto> = safeApiCall { getLiveRoom(roomId) }

    suspend fun fetchRtcToken(roomId: Int): ApiResult<RtcTokenDto> = safeApiCall { getRtcToken(roomId) }

    suspend fun fetchSeatLayout(roomId: Int): ApiResult<SeatLayoutDto> = safeApiCall { roomMemberLoad(this, roomId) }

    /** The host's queue of guest requests. */
    suspend fun fetchGuestRequests(roomId: Int): ApiResult<List<GuestRequestDto>> = safeApiCall { fetchItemCall(roomId) }

    /** Chat lines after [afterId] (all of them when null). */
    suspend fun fetchMessages(roomId: Int, afterId: Int?): ApiResult<RoomMessagesDto> =
        safeApiCall { optionalIdCoroutine(roomId, afterId) }

    /** Ends the live with [status] as its reason; the answer carries any ban. */
    suspend fun end(roomId: Int, status: String): ApiResult<LiveBanDto> = safeApiCall { liveEndCall(this, roomId, status) }

    /** Ends the live with [file] uploaded as proof; [textType] labels the id and reason parts. */
    suspend fun uploadProof(roomId: Int, textType: MediaType, reason: String, file: File): ApiResult<LiveBanDto> =
        safeApiCall { uploadProofCall(this, roomId, textType, reason, file) }

    /** Host: takes [userId] from the guest queue onto the stage. */
    suspend fun addGuest(roomId: Int, userId: Int): ApiResult<JsonObject> =
        safeApiCall { setGuestTargetCall(this, roomId, userId, null) }

    /** Host: takes guest [userId] off the stage; callers wrap it in their own safe call. */
    suspend fun removeGuest(roomId: Int, userId: Int): ApiResponse<JsonObject> =
        api.removeGuest(roomId, GuestTargetRequest(userId))

    /** Moves [userId] to seat [seatNumber]. */
    suspend fun moveToSeat(roomId: Int, userId: Int, seatNumber: Int): ApiResult<JsonObject> =
        safeApiCall { api.moveSeat(roomId, SeatMoveRequest(userId, seatNumber)) }
}
