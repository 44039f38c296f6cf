/*
 * Declares Retrofit reads under the home/, banners, categories and popup paths: paged live,
 * trending and pk match lists, slider banners, categories and a popup, plus a call that marks that
 * popup as seen.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.BannerDto;
import com.evmeto.live.data.remote.dto.CategoryDto;
import com.evmeto.live.data.remote.dto.HomePopupDto;
import com.evmeto.live.data.remote.dto.LiveRoomDto;
import com.evmeto.live.data.remote.dto.PkMatchDto;

import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * tab and country are nullable strings, and Retrofit drops a null one from the query. page is
     * a primitive int, so it is always sent.
     */
    @GET("home/live")
    Object getLiveRooms(
            @Query("tab") String tab,
            @Query("country") String country,
            @Query("page") int page,
            Continuation<? super PagedResponse<LiveRoomDto>> $completion
    );

    @GET("home/trending")
    Object getTrendingRooms(
            @Query("page") int page,
            Continuation<? super PagedResponse<LiveRoomDto>> $completion
    );

    @GET("home/pk")
    Object getPkMatches(
            @Query("page") int page,
            Continuation<? super PagedResponse<PkMatchDto>> $completion
    );

    @GET("banners/slider")
    Object getBanners(Continuation<? super ApiResponse<List<BannerDto>>> $completion);

    @GET("categories")
    Object getCategories(Continuation<? super ApiResponse<List<CategoryDto>>> $completion);

    @GET("popup")
    Object getPopup(Continuation<? super ApiResponse<HomePopupDto>> $completion);

    /**
     * Takes the id of the popup returned by getPopup and answers with a bare JsonObject.
     */
    @POST("popup/{id}/seen")
    Object markPopupSeen(@Path("id") int id, Continuation<? super ApiResponse<JsonObject>> $completion);
}
