/*
 * Declares the Retrofit calls for rooms under the audio-rooms and audio-room paths: paged listing,
 * creating, reading, joining and leaving a room, the raised-hand and speaker flow, seat control
 * and an RTC token. Every per-room call takes the integer room id as the {id} path segment. Create
 * and join both decode into CylaRaSessionDto, and reading one room gives CylaRaDetailDto. The
 * speaker and seat actions reply with JsonObject, so they return no typed room state.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.ApproveSpeakerRequest;
import com.evmeto.live.data.remote.dto.CylaRaDetailDto;
import com.evmeto.live.data.remote.dto.CylaRaDto;
import com.evmeto.live.data.remote.dto.CylaRaSessionDto;
import com.evmeto.live.data.remote.dto.CreateCylaRaRequest;
import com.evmeto.live.data.remote.dto.LockAllRequest;
import com.evmeto.live.data.remote.dto.RtcTokenDto;
import com.evmeto.live.data.remote.dto.SeatMoveRequest;
import com.evmeto.live.data.remote.dto.SeatMuteRequest;
import com.evmeto.live.data.remote.dto.SeatRequest;
import com.evmeto.live.data.remote.dto.UserIdRequest;

import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CylaRaApi {

    /**
     * The list uses the plural audio-rooms path and is paged by page number only.
     */
    @GET("audio-rooms")
    Object getAudioRooms(
            @Query("page") int page,
            Continuation<? super PagedResponse<CylaRaDto>> $completion
    );

    /**
     * Create and join share CylaRaSessionDto as their reply, so one session type covers a room
     * that was either created or joined.
     */
    @POST("audio-room/create")
    Object createCylaRa(
            @Body CreateCylaRaRequest body,
            Continuation<? super ApiResponse<CylaRaSessionDto>> $completion
    );

    /**
     * Reads one room as CylaRaDetailDto, which is a different type from the CylaRaDto entries in
     * the paged list.
     */
    @GET("audio-room/{id}")
    Object getCylaRa(
            @Path("id") int roomId,
            Continuation<? super ApiResponse<CylaRaDetailDto>> $completion
    );

    @POST("audio-room/{id}/join")
    Object joinCylaRa(
            @Path("id") int roomId,
            Continuation<? super ApiResponse<CylaRaSessionDto>> $completion
    );

    @POST("audio-room/{id}/leave")
    Object leaveCylaRa(
            @Path("id") int roomId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    /**
     * Sends nothing beyond the room id. approveSpeaker then names the speaker in an
     * ApproveSpeakerRequest body.
     */
    @POST("audio-room/{id}/raise-hand")
    Object raiseHand(
            @Path("id") int roomId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("audio-room/{id}/approve-speaker")
    Object approveSpeaker(
            @Path("id") int roomId,
            @Body ApproveSpeakerRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    /**
     * Lock and unlock share SeatRequest and the seat/ prefix. lockAllSeats uses seats/ in the
     * plural, and muteSeat has no seat segment at all, so the seat paths cannot be built from one
     * template.
     */
    @POST("audio-room/{id}/seat/lock")
    Object lockSeat(
            @Path("id") int roomId,
            @Body SeatRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("audio-room/{id}/seat/unlock")
    Object unlockSeat(
            @Path("id") int roomId,
            @Body SeatRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("audio-room/{id}/remove-speaker")
    Object removeSpeaker(
            @Path("id") int roomId,
            @Body UserIdRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    /**
     * Uses POST even though it only fetches a token, and the reply is a typed RtcTokenDto.
     */
    @POST("audio-room/{id}/rtc-token")
    Object getRtcToken(
            @Path("id") int roomId,
            Continuation<? super ApiResponse<RtcTokenDto>> $completion
    );

    // ─── Seat Management ───

    @POST("audio-room/{id}/mute")
    Object muteSeat(
            @Path("id") int roomId,
            @Body SeatMuteRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("audio-room/{id}/seat/move")
    Object moveSeat(
            @Path("id") int roomId,
            @Body SeatMoveRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("audio-room/{id}/seats/lock-all")
    Object lockAllSeats(
            @Path("id") int roomId,
            @Body LockAllRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    // ─── Miscellaneous ───

    @GET("audio-rooms/my-guest-rewards")
    Object getMyGuestRewards(Continuation<? super ApiResponse<JsonObject>> $completion);
}
