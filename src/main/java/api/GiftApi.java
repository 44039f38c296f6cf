/*
 * Declares the Retrofit calls for gifts: the gift list with an optional category filter, the
 * category list, a paged gift history, and sending a gift, whose result comes back as
 * GiftSendResultDto.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.CategoryList;
import com.evmeto.live.data.remote.dto.GiftHistoryDto;
import com.evmeto.live.data.remote.dto.GiftList;
import com.evmeto.live.data.remote.dto.GiftSendResultDto;
import com.evmeto.live.data.remote.dto.SendGiftRequest;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GiftApi {

    /**
     * categoryId is a nullable Integer; a null value leaves category_id out of the URL entirely.
     */
    @GET("gifts")
    Object getGifts(
            @Query("category_id") Integer categoryId,
            Continuation<? super ApiResponse<GiftList>> $completion
    );

    @GET("gifts/categories")
    Object getGiftCategories(Continuation<? super ApiResponse<CategoryList>> $completion);

    /**
     * History is the only paged call in this interface, and it is paged by page number alone.
     */
    @GET("gifts/history")
    Object getGiftHistory(@Query("page") int page, Continuation<? super PagedResponse<GiftHistoryDto>> $completion);

    @POST("gifts/send")
    Object sendGift(
            @Body SendGiftRequest body,
            Continuation<? super ApiResponse<GiftSendResultDto>> $completion
    );
}
