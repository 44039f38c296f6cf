/*
 * Fetches guest timers, party rooms, room details, RTC tokens and room messages, wrapping each
 * call in safeApiCall or safePagedCall so that each method returns an ApiResult. Only
 * fetchGuestTimers reshapes a successful payload; the other methods return the wrapped result as
 * it comes.
 */
package app.remote.api

import api.CylaRaApi
import api.LiveApi
import app.network.safeApiCall
import app.result.ApiEmpty
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.CylaRaDetailDto
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.GuestTimerDto
import com.evmeto.live.data.remote.dto.RoomMessagesDto
import com.evmeto.live.data.remote.dto.RtcTokenDto
import app.network.safePagedCall
import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.extractGuestTimers
import com.evmeto.live.data.remote.dto.extractJustIssued

class GuestTimerRepository(
    val api: CylaRaApi,
    val liveApi: LiveApi
) {
    /** Pairs the first guest timer of the response with the rewards it reports as just issued. */
    suspend fun fetchGuestTimers(): ApiResult<Pair<GuestTimerDto?, List<HostRewardDto>>> =
        when (val result = safeApiCall { api.getMyGuestRewards() }) {
            is ApiSuccess -> {
                // One response feeds both extractors, so a single request fills both halves of the
                // pair.
                val element = result.data
                // No timers gives null as the first value, not a failure; for example, no timers
                // and two rewards gives (null, those two rewards).
                ApiSuccess(element.extractGuestTimers().firstOrNull() to element.extractJustIssued())
            }
            is ApiError -> result
            is ApiEmpty -> ApiEmpty
        }

    /** One page of the party (audio) rooms. */
    suspend fun fetchRooms(page: Int): ApiResult<PagedResponse<CylaRaDto>> = safePagedCall { api.getAudioRooms(page) }

    suspend fun fetchRoomDetail(roomId: Int): ApiResult<CylaRaDetailDto> = safeApiCall { api.getCylaRa(roomId) }

    suspend fun fetchRtcToken(roomId: Int): ApiResult<RtcTokenDto> = safeApiCall { fetchMessagesCall(roomId) }

    /**
     * Takes the room id and the text as given and passes both to sendRoomMessageCall inside
     * safeApiCall.
     */
    suspend fun sendMessage(roomId: Int, text: String): ApiResult<RoomMessagesDto> = safeApiCall { sendRoomMessageCall(roomId, text) }
}
