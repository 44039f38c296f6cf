/*
 * Declares two Retrofit GET endpoints, run as Kotlin suspend functions, that fetch the privacy
 * policy and the terms page into the same LegalPageDto.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.LegalPageDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface LegalApi {

    @GET("legal/privacy-policy")
    Object getPrivacyPolicy(Continuation<? super ApiResponse<LegalPageDto>> $completion);

    @GET("legal/terms-conditions")
    Object getTermsConditions(Continuation<? super ApiResponse<LegalPageDto>> $completion);
}
