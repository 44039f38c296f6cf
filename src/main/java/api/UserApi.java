/*
 * Declares Retrofit suspend endpoints for user profiles and relations: reading a user, paging
 * followers, following, friends and visitors, following and blocking, reporting, recording a
 * visit, and editing the caller's profile and photo.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.FollowRowDto;
import com.evmeto.live.data.remote.dto.ProfilePhotoRequest;
import com.evmeto.live.data.remote.dto.ReportRequest;
import com.evmeto.live.data.remote.dto.UpdateProfileRequest;
import com.evmeto.live.data.remote.dto.UserDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @GET("users/{id}")
    Object getUser(@Path("id") int id, Continuation<? super ApiResponse<UserDto>> $completion);

    /**
     * The four relation lists, including visitors, all decode rows of FollowRowDto, so a change to
     * that DTO affects every one of them.
     */
    @GET("users/{id}/followers")
    Object getFollowers(@Path("id") int id, @Query("page") int page, Continuation<? super PagedResponse<FollowRowDto>> $completion);

    @GET("users/{id}/following")
    Object getFollowing(@Path("id") int id, @Query("page") int page, Continuation<? super PagedResponse<FollowRowDto>> $completion);

    @GET("users/{id}/friends")
    Object getFriends(@Path("id") int id, @Query("page") int page, Continuation<? super PagedResponse<FollowRowDto>> $completion);

    /**
     * Follow and block are switched by HTTP method alone: POST on the path adds the relation and
     * DELETE on the same path removes it.
     */
    @POST("users/{id}/follow")
    Object followUser(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @DELETE("users/{id}/follow")
    Object unfollowUser(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("users/{id}/block")
    Object blockUser(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @DELETE("users/{id}/block")
    Object unblockUser(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    /**
     * Reporting reuses the ReportRequest body that is also sent for messages and live rooms.
     */
    @POST("users/{id}/report")
    Object reportUser(@Path("id") int id, @Body ReportRequest request, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @POST("users/{id}/visit")
    Object visitUser(@Path("id") int id, Continuation<? super ApiResponse<kotlinx.serialization.json.JsonObject>> $completion);

    @GET("users/{id}/visitors")
    Object getVisitors(@Path("id") int id, @Query("page") int page, Continuation<? super PagedResponse<FollowRowDto>> $completion);

    /**
     * Profile fields go through PUT, while the photo uses a separate POST whose body is JSON, not
     * a multipart upload; both return the resulting UserDto.
     */
    @PUT("users/profile")
    Object updateProfile(@Body UpdateProfileRequest request, Continuation<? super ApiResponse<UserDto>> $completion);

    @POST("users/profile-photo")
    Object updateProfilePhoto(@Body ProfilePhotoRequest request, Continuation<? super ApiResponse<UserDto>> $completion);
}
