/*
 * Declares Retrofit suspend endpoints to page through notifications, mark one or all of them read,
 * and delete one.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.NotificationDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationApi {

    @GET("notifications")
    Object getNotifications(@Query("page") int page, Continuation<? super PagedResponse<NotificationDto>> $completion);

    @POST("notifications/read-all")
    Object markAllNotificationsRead(Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * Notification ids are Strings, unlike the int ids in the other interfaces, and Retrofit
     * URL-encodes them into the path because encoded is left false.
     */
    @POST("notifications/{id}/read")
    Object markNotificationRead(@Path("id") String id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @DELETE("notifications/{id}")
    Object deleteNotification(@Path("id") String id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);
}
