/*
 * Declares the Retrofit endpoints for the host side of the app: applying to become a host, reading
 * dashboard, reward, tier, task-level and live-progress data, paging earnings and withdrawals,
 * removing payment details, requesting a withdrawal, and opening and closing live sessions. Each
 * method is a Kotlin suspend function seen from Java, and the trailing Continuation is what
 * Retrofit uses to run it as a coroutine. No path or query here carries a host id.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.ForgetPaymentDetailsRequest;
import com.evmeto.live.data.remote.dto.HostApplyRequest;
import com.evmeto.live.data.remote.dto.HostDashboardDto;
import com.evmeto.live.data.remote.dto.HostEarningDto;
import com.evmeto.live.data.remote.dto.HostProfileDto;
import com.evmeto.live.data.remote.dto.HostRewardDto;
import com.evmeto.live.data.remote.dto.HostRewardsStatusDto;
import com.evmeto.live.data.remote.dto.HostTaskLaddersDto;
import com.evmeto.live.data.remote.dto.HostTaskLevelDetailDto;
import com.evmeto.live.data.remote.dto.HostTiersDto;
import com.evmeto.live.data.remote.dto.LiveProgressDto;
import com.evmeto.live.data.remote.dto.LiveSessionDto;
import com.evmeto.live.data.remote.dto.LiveSessionEndDto;
import com.evmeto.live.data.remote.dto.LiveSessionEndRequest;
import com.evmeto.live.data.remote.dto.LiveSessionStartRequest;
import com.evmeto.live.data.remote.dto.RedemptionInfoDto;
import com.evmeto.live.data.remote.dto.WithdrawRequest;
import com.evmeto.live.data.remote.dto.WithdrawalDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HostApi {

    @POST("host/apply")
    Object applyAsHost(@Body HostApplyRequest request, Continuation<? super ApiResponse<HostProfileDto>> $completion);

    /**
     * The read-only GETs that follow take no arguments, and each one returns an ApiResponse
     * wrapping its DTO, except getTodayRewards, which wraps a list.
     */
    @GET("host/dashboard")
    Object getDashboard(Continuation<? super ApiResponse<HostDashboardDto>> $completion);

    @GET("host/rewards/status")
    Object getRewardsStatus(Continuation<? super ApiResponse<HostRewardsStatusDto>> $completion);

    @GET("host/rewards/today")
    Object getTodayRewards(Continuation<? super ApiResponse<java.util.List<HostRewardDto>>> $completion);

    @GET("host/tiers")
    Object getTiers(Continuation<? super ApiResponse<HostTiersDto>> $completion);

    /**
     * task-levels (plural) returns the ladders, while task-level (singular) in getTaskLevelDetail
     * returns a detail DTO, so the two paths differ by one letter and are easy to confuse when
     * editing.
     */
    @GET("host/task-levels")
    Object getTaskLevels(Continuation<? super ApiResponse<HostTaskLaddersDto>> $completion);

    @GET("host/live-progress")
    Object getLiveProgress(Continuation<? super ApiResponse<LiveProgressDto>> $completion);

    @GET("host/task-level")
    Object getTaskLevelDetail(Continuation<? super ApiResponse<HostTaskLevelDetailDto>> $completion);

    /**
     * Earnings and withdrawals are the only paged lists here; both take a page number and decode
     * into PagedResponse.
     */
    @GET("host/earnings")
    Object getEarnings(@Query("page") int page, Continuation<? super PagedResponse<HostEarningDto>> $completion);

    // DELETE with a request body needs the generic HTTP annotation
    @HTTP(hasBody = true, method = "DELETE", path = "host/payment-details")
    Object deletePaymentDetails(@Body ForgetPaymentDetailsRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * amountCoins is a boxed Long, so when it is null Retrofit leaves amount_coins out of the
     * query instead of sending an empty value.
     */
    @GET("host/redemption-info")
    Object getRedemptionInfo(@Query("amount_coins") Long amountCoins, Continuation<? super ApiResponse<RedemptionInfoDto>> $completion);

    @POST("host/withdraw")
    Object withdraw(@Body WithdrawRequest request, Continuation<? super ApiResponse<WithdrawalDto>> $completion);

    @GET("host/withdrawals")
    Object getWithdrawals(@Query("page") int page, Continuation<? super PagedResponse<WithdrawalDto>> $completion);

    /**
     * Starting and ending a live session both post a request body, and the end call returns its
     * own end DTO rather than LiveSessionDto.
     */
    @POST("host/live-session/start")
    Object startLiveSession(@Body LiveSessionStartRequest request, Continuation<? super ApiResponse<LiveSessionDto>> $completion);

    @POST("host/live-session/end")
    Object endLiveSession(@Body LiveSessionEndRequest request, Continuation<? super ApiResponse<LiveSessionEndDto>> $completion);
}
