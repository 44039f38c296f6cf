/*
 * Declares Retrofit GET endpoints as Kotlin suspend functions. Each method takes the coroutine
 * Continuation last and returns Object, and Retrofit suspends the caller until the response body
 * is parsed.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.TransactionDto;
import com.evmeto.live.data.remote.dto.WalletSummaryDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in user's wallet: the balance summary and the paged transaction history.
 */
public interface ProofApi {

    @GET("wallet")
    Object getWalletSummary(Continuation<? super ApiResponse<WalletSummaryDto>> $completion);

    /**
     * The page argument goes out as the page query parameter, so page 2 requests
     * wallet/transactions?page=2.
     */
    @GET("wallet/transactions")
    Object getTransactions(@Query("page") int page, Continuation<? super PagedResponse<TransactionDto>> $completion);
}
