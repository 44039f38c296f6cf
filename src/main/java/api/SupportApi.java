/*
 * Declares Retrofit suspend endpoints for support tickets: paging them, opening one with a
 * subject, message and file, and reading, replying to or closing one. Each single-ticket call
 * returns a SupportTicketDto.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.SupportTicketDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SupportApi {

    @GET("support/tickets")
    Object getSupportTickets(@Query("page") int page, Continuation<? super PagedResponse<SupportTicketDto>> $completion);

    /**
     * Text fields go as named RequestBody parts. The file part has no name here, so its
     * MultipartBody.Part must supply the form-data name, and Retrofit skips it when null.
     */
    @Multipart
    @POST("support/tickets")
    Object createSupportTicket(
        @Part("subject") okhttp3.RequestBody subject,
        @Part("message") okhttp3.RequestBody message,
        @Part okhttp3.MultipartBody.Part file,
        Continuation<? super ApiResponse<SupportTicketDto>> $completion
    );

    @GET("support/tickets/{id}")
    Object getSupportTicket(@Path("id") int id, Continuation<? super ApiResponse<SupportTicketDto>> $completion);

    @Multipart
    @POST("support/tickets/{id}/reply")
    Object replySupportTicket(
        @Path("id") int id,
        @Part("message") okhttp3.RequestBody message,
        @Part okhttp3.MultipartBody.Part file,
        Continuation<? super ApiResponse<SupportTicketDto>> $completion
    );

    @POST("support/tickets/{id}/close")
    Object closeSupportTicket(@Path("id") int id, Continuation<? super ApiResponse<SupportTicketDto>> $completion);
}
