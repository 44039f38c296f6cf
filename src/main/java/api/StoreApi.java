/*
 * Declares Retrofit suspend endpoints to browse store items and categories, list owned items, and
 * buy, equip or unequip an item. The last three calls share the StoreItemRequest body.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.StoreCategoryDto;
import com.evmeto.live.data.remote.dto.StoreItemDto;
import com.evmeto.live.data.remote.dto.StoreItemRequest;
import com.evmeto.live.data.remote.dto.StorePurchaseDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreApi {

    /**
     * type and categoryId can both be null, and Retrofit omits a null query value, so passing null
     * for both sends neither parameter.
     */
    @GET("store/items")
    Object getStoreItems(@Query("type") String type, @Query("category_id") Integer categoryId, Continuation<? super ApiResponse<java.util.List<StoreItemDto>>> $completion);

    @GET("store/my-items")
    Object getMyStoreItems(@Query("type") String type, Continuation<? super ApiResponse<java.util.List<StoreItemDto>>> $completion);

    /**
     * Only purchase returns a typed result, while equip and unequip return a raw JsonObject.
     */
    @POST("store/purchase")
    Object purchaseItem(@Body StoreItemRequest request, Continuation<? super ApiResponse<StorePurchaseDto>> $completion);

    @POST("store/equip")
    Object equipItem(@Body StoreItemRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("store/unequip")
    Object unequipItem(@Body StoreItemRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @GET("store/categories")
    Object getStoreCategories(Continuation<? super ApiResponse<java.util.List<StoreCategoryDto>>> $completion);
}
