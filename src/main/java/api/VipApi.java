/*
 * Declares Retrofit suspend endpoints for VIP plans, status, purchase, history and cancellation.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.VipHistoryDto;
import com.evmeto.live.data.remote.dto.VipPlanDto;
import com.evmeto.live.data.remote.dto.VipPurchaseRequest;
import com.evmeto.live.data.remote.dto.VipStatusDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VipApi {

    /**
     * featuredOnly is a boxed Integer sent as featured_only, and when it is null it is left out of
     * the query.
     */
    @GET("vip/plans")
    Object getVipPlans(@Query("featured_only") Integer featuredOnly, Continuation<? super ApiResponse<java.util.List<VipPlanDto>>> $completion);

    @GET("vip/status")
    Object getVipStatus(Continuation<? super ApiResponse<VipStatusDto>> $completion);

    /**
     * Purchase and cancel both return a VipStatusDto, the same type that getVipStatus returns.
     */
    @POST("vip/purchase")
    Object purchaseVip(@Body VipPurchaseRequest request, Continuation<? super ApiResponse<VipStatusDto>> $completion);

    /**
     * History takes a page size but no page number and returns a plain list, not a PagedResponse.
     */
    @GET("vip/history")
    Object getVipHistory(@Query("per_page") int perPage, Continuation<? super ApiResponse<java.util.List<VipHistoryDto>>> $completion);

    @POST("vip/cancel")
    Object cancelVip(Continuation<? super ApiResponse<VipStatusDto>> $completion);
}
