/*
 * Declares one Retrofit call that POSTs a DeleteAccountRequest to account/delete-request and
 * decodes the reply into ApiResponse<AccountDeletionDto>, which reaches the caller through the
 * trailing Continuation.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.AccountDeletionDto;
import com.evmeto.live.data.remote.dto.DeleteAccountRequest;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountDeletionApi {

    @POST("account/delete-request")
    Object requestAccountDeletion(
            @Body DeleteAccountRequest body,
            Continuation<? super ApiResponse<AccountDeletionDto>> $completion
    );
}
