/*
 * Declares the Retrofit calls under agency/coin-seller: reading the seller account, transferring
 * coins, reading the ledger and searching users. The account, the ledger and the transfer reply
 * come back as raw JsonObject, so callers read their fields by name.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.CoinTransferRequest;
import com.evmeto.live.data.remote.dto.SimpleUserDto;

import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CoinSellerApi {

    @GET("agency/coin-seller")
    Object getCoinSeller(Continuation<? super ApiResponse<JsonObject>> $completion);

    @POST("agency/coin-seller/transfer")
    Object transferCoins(
            @Body CoinTransferRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @GET("agency/coin-seller/ledger")
    Object getLedger(Continuation<? super ApiResponse<JsonObject>> $completion);

    /**
     * Sends the search text and page size but no page number, so the server decides which page
     * comes back.
     */
    @GET("agency/coin-seller/users/search")
    Object searchUsers(
            @Query("q") String q,
            @Query("per_page") int perPage,
            Continuation<? super PagedResponse<SimpleUserDto>> $completion
    );
}
