/*
 * Declares Retrofit suspend endpoints for PK matches: requesting or inviting, joining, cancelling
 * and ending a match, reading a match and its score, and listing events and the leaderboard. Calls
 * that act on one match take its id in the path.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto;
import com.evmeto.live.data.remote.dto.PkEndRequest;
import com.evmeto.live.data.remote.dto.PkEventDto;
import com.evmeto.live.data.remote.dto.PkInviteRequest;
import com.evmeto.live.data.remote.dto.PkMatchDto;
import com.evmeto.live.data.remote.dto.PkScoreDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PkApi {

    /**
     * requestPk posts no body at all, whereas invitePk sends a PkInviteRequest, and both return a
     * PkMatchDto.
     */
    @POST("pk/request")
    Object requestPk(Continuation<? super ApiResponse<PkMatchDto>> $completion);

    @POST("pk/invite")
    Object invitePk(@Body PkInviteRequest request, Continuation<? super ApiResponse<PkMatchDto>> $completion);

    @POST("pk/{id}/join")
    Object joinPk(@Path("id") int id, Continuation<? super ApiResponse<PkMatchDto>> $completion);

    /**
     * Cancel returns a raw JsonObject, while end takes a PkEndRequest and returns a PkMatchDto.
     */
    @POST("pk/{id}/cancel")
    Object cancelPk(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("pk/{id}/end")
    Object endPk(@Path("id") int id, @Body PkEndRequest request, Continuation<? super ApiResponse<PkMatchDto>> $completion);

    @GET("pk/{id}")
    Object getPkMatch(@Path("id") int id, Continuation<? super ApiResponse<PkMatchDto>> $completion);

    @GET("pk/{id}/score")
    Object getPkScore(@Path("id") int id, Continuation<? super ApiResponse<PkScoreDto>> $completion);

    /**
     * Events and the leaderboard come back as plain lists inside ApiResponse, not as paged
     * responses.
     */
    @GET("pk/events")
    Object getPkEvents(Continuation<? super ApiResponse<java.util.List<PkEventDto>>> $completion);

    @GET("pk/leaderboard")
    Object getPkLeaderboard(Continuation<? super ApiResponse<java.util.List<LeaderboardEntryDto>>> $completion);
}
