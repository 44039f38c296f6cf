/*
 * Declares the Retrofit endpoints for live rooms: creating and starting a room, joining and
 * leaving, chat, likes, reports and mutes, heartbeat and sync polling, guest requests, seat layout
 * and locking, RTC tokens, stopping video, and ending the room. Each method is a Kotlin suspend
 * function seen from Java, so Retrofit uses the trailing Continuation to run it as a coroutine.
 * The two create and start calls and the two end calls take a body or multipart form, and every
 * other call puts the room id in the path.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.CreateLiveRequest;
import com.evmeto.live.data.remote.dto.GuestRequestDto;
import com.evmeto.live.data.remote.dto.GuestTargetRequest;
import com.evmeto.live.data.remote.dto.LiveBanDto;
import com.evmeto.live.data.remote.dto.LiveEndRequest;
import com.evmeto.live.data.remote.dto.LiveJoinDto;
import com.evmeto.live.data.remote.dto.LiveRoomCreatedDto;
import com.evmeto.live.data.remote.dto.LiveRoomDto;
import com.evmeto.live.data.remote.dto.LockAllRequest;
import com.evmeto.live.data.remote.dto.MuteUserRequest;
import com.evmeto.live.data.remote.dto.ParticipantDto;
import com.evmeto.live.data.remote.dto.ReportRequest;
import com.evmeto.live.data.remote.dto.RoomIdRequest;
import com.evmeto.live.data.remote.dto.RoomMessagesDto;
import com.evmeto.live.data.remote.dto.RtcTokenDto;
import com.evmeto.live.data.remote.dto.SeatLayoutDto;
import com.evmeto.live.data.remote.dto.SeatMoveRequest;
import com.evmeto.live.data.remote.dto.SeatRequest;
import com.evmeto.live.data.remote.dto.SendRoomMessageRequest;
import com.evmeto.live.data.remote.dto.StopVideoRequest;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApi {

    /**
     * createLive returns a created-room DTO that differs from the LiveRoomDto returned by
     * startLive and getLiveRoom, and startLive takes the room in a RoomIdRequest body instead of
     * the path.
     */
    @POST("live/create")
    Object createLive(@Body CreateLiveRequest request, Continuation<? super ApiResponse<LiveRoomCreatedDto>> $completion);

    @POST("live/start")
    Object startLive(@Body RoomIdRequest request, Continuation<? super ApiResponse<LiveRoomDto>> $completion);

    @GET("live/{id}")
    Object getLiveRoom(@Path("id") int id, Continuation<? super ApiResponse<LiveRoomDto>> $completion);

    @POST("live/{id}/join")
    Object joinLive(@Path("id") int id, Continuation<? super ApiResponse<LiveJoinDto>> $completion);

    @POST("live/{id}/leave")
    Object leaveLive(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * Participants take both a page size and a page number, unlike the other PagedResponse calls
     * in these interfaces, which send only the page.
     */
    @GET("live/{id}/participants")
    Object getParticipants(@Path("id") int id, @Query("per_page") int perPage, @Query("page") int page, Continuation<? super PagedResponse<ParticipantDto>> $completion);

    @POST("live/{id}/like")
    Object likeLive(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("live/{id}/report")
    Object reportLive(@Path("id") int id, @Body ReportRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * afterId is a boxed Integer, so when it is null Retrofit drops after_id from the query
     * entirely, and a value is sent as after_id.
     */
    @GET("live/{id}/messages")
    Object getLiveMessages(@Path("id") int id, @Query("after_id") Integer afterId, Continuation<? super ApiResponse<RoomMessagesDto>> $completion);

    /**
     * Sending a chat message decodes the same RoomMessagesDto as the fetch call, not a single
     * message.
     */
    @POST("live/{id}/messages")
    Object sendLiveMessage(@Path("id") int id, @Body SendRoomMessageRequest request, Continuation<? super ApiResponse<RoomMessagesDto>> $completion);

    @POST("live/{id}/mute")
    Object muteUser(@Path("id") int id, @Body MuteUserRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * endLive posts JSON, and endLiveWithUpload below posts to the same path as a multipart form
     * with a file part; both decode into LiveBanDto.
     */
    @POST("live/end")
    Object endLive(@Body LiveEndRequest request, Continuation<? super ApiResponse<LiveBanDto>> $completion);

    /**
     * The heartbeat sends no body, and its reply is kept as a raw JsonObject.
     */
    @POST("live/{id}/heartbeat")
    Object sendHeartbeat(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * All three query values are boxed Integers, so any left null is omitted from the URL. The
     * reply stays an untyped JsonObject that callers must read field by field.
     */
    @GET("live/{id}/sync")
    Object syncLive(
        @Path("id") int id,
        @Query("after_message_id") Integer afterMessageId,
        @Query("after_gift_id") Integer afterGiftId,
        @Query("participants") Integer includeParticipants,
        Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion
    );

    /**
     * Request, accept, reject and remove all send GuestTargetRequest as the body, but only the
     * request call returns a typed GuestRequestDto.
     */
    @POST("live/{id}/guest/request")
    Object requestGuest(@Path("id") int id, @Body GuestTargetRequest request, Continuation<? super ApiResponse<GuestRequestDto>> $completion);

    @GET("live/{id}/guest/requests")
    Object getGuestRequests(@Path("id") int id, Continuation<? super ApiResponse<java.util.List<GuestRequestDto>>> $completion);

    @POST("live/{id}/guest/accept")
    Object acceptGuest(@Path("id") int id, @Body GuestTargetRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("live/{id}/guest/reject")
    Object rejectGuest(@Path("id") int id, @Body GuestTargetRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("live/{id}/guest/remove")
    Object removeGuest(@Path("id") int id, @Body GuestTargetRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @GET("live/{id}/seats")
    Object getSeatLayout(@Path("id") int id, Continuation<? super ApiResponse<SeatLayoutDto>> $completion);

    @POST("live/{id}/seat/move")
    Object moveSeat(@Path("id") int id, @Body SeatMoveRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * Lock and unlock use the singular seat/ paths with a SeatRequest body, while lock-all sits
     * under the plural seats/ path with its own LockAllRequest.
     */
    @POST("live/{id}/seat/lock")
    Object lockSeat(@Path("id") int id, @Body SeatRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("live/{id}/seat/unlock")
    Object unlockSeat(@Path("id") int id, @Body SeatRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("live/{id}/seats/lock-all")
    Object lockAllSeats(@Path("id") int id, @Body LockAllRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * The RTC token is fetched with a POST that carries no body.
     */
    @POST("live/{id}/rtc-token")
    Object getRtcToken(@Path("id") int id, Continuation<? super ApiResponse<RtcTokenDto>> $completion);

    @POST("live/{id}/stop-video")
    Object stopVideo(@Path("id") int id, @Body StopVideoRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * The caller must wrap room_id and reason as RequestBody parts. The file part has no name
     * here, so its MultipartBody.Part must carry its own form-data name, and Retrofit skips the
     * part when it is null.
     */
    @Multipart
    @POST("live/end")
    Object endLiveWithUpload(
        @Part("room_id") okhttp3.RequestBody roomId,
        @Part("reason") okhttp3.RequestBody reason,
        @Part okhttp3.MultipartBody.Part file,
        Continuation<? super ApiResponse<LiveBanDto>> $completion
    );
}
