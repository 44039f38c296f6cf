/*
 * Declares the Retrofit calls for deposits: deposit info, a paged history, one deposit by id, and
 * creating a deposit with proof of payment uploaded as multipart form data.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.DepositDto;
import com.evmeto.live.data.remote.dto.DepositInfoDto;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DepositApi {

    @GET("deposits/info")
    Object getDepositInfo(Continuation<? super ApiResponse<DepositInfoDto>> $completion);

    @GET("deposits")
    Object getDeposits(
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super PagedResponse<DepositDto>> $completion
    );

    @GET("deposits/{id}")
    Object getDeposit(@Path("id") int id, Continuation<? super ApiResponse<DepositDto>> $completion);

    /**
     * package_id and utr_reference are named parts whose RequestBody the caller builds from text.
     * paymentProof is unnamed here, so its Part must carry its own field name and file.
     */
    @Multipart
    @POST("deposits")
    Object createDeposit(
            @Part("package_id") RequestBody packageId,
            @Part("utr_reference") RequestBody utrReference,
            @Part MultipartBody.Part paymentProof,
            Continuation<? super ApiResponse<DepositDto>> $completion
    );
}
