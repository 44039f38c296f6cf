/*
 * Declares the Retrofit endpoints for private conversations: listing and starting them, paging and
 * sending their messages, marking a conversation read, and reporting or deleting single messages.
 * Each method is a Kotlin suspend function seen from Java, so Retrofit treats the trailing
 * Continuation as the suspend marker, and the declared Object return carries the suspended result.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.ConversationDto;
import com.evmeto.live.data.remote.dto.MessageDto;
import com.evmeto.live.data.remote.dto.ReportRequest;
import com.evmeto.live.data.remote.dto.SendMessageRequest;
import com.evmeto.live.data.remote.dto.StartConversationRequest;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationApi {

    /**
     * List calls send a page number in the query and decode into PagedResponse, while single-item
     * calls decode into ApiResponse.
     */
    @GET("conversations")
    Object getConversations(@Query("page") int page, Continuation<? super PagedResponse<ConversationDto>> $completion);

    @POST("conversations")
    Object startConversation(@Body StartConversationRequest request, Continuation<? super ApiResponse<ConversationDto>> $completion);

    @GET("conversations/{id}/messages")
    Object getMessages(@Path("id") int id, @Query("page") int page, Continuation<? super PagedResponse<MessageDto>> $completion);

    @POST("conversations/{id}/messages")
    Object sendMessage(@Path("id") int id, @Body SendMessageRequest request, Continuation<? super ApiResponse<MessageDto>> $completion);

    @POST("conversations/{id}/read")
    Object markConversationRead(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * Report and delete take a message id in the path, not a conversation id.
     */
    @POST("messages/{id}/report")
    Object reportMessage(@Path("id") int id, @Body ReportRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("messages/{id}/delete")
    Object deleteMessage(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);
}
