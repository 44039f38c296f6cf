/*
 * Declares the Retrofit calls for accounts: password and Google sign-in, registration, the current
 * user, logout, password change and reset, a registration photo upload and device registration.
 * Sign-in and registration calls decode into ApiResponse<AuthDataDto>, while calls that only
 * confirm success decode into JsonObject. Each method's trailing Continuation receives the decoded
 * reply.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.AuthDataDto;
import com.evmeto.live.data.remote.dto.ChangePasswordRequest;
import com.evmeto.live.data.remote.dto.DeviceRegisterRequest;
import com.evmeto.live.data.remote.dto.ForgotPasswordRequest;
import com.evmeto.live.data.remote.dto.GoogleLoginRequest;
import com.evmeto.live.data.remote.dto.LoginRequest;
import com.evmeto.live.data.remote.dto.RegisterPhotoDto;
import com.evmeto.live.data.remote.dto.RegisterRequest;
import com.evmeto.live.data.remote.dto.ResetPasswordRequest;
import com.evmeto.live.data.remote.dto.UserDto;

import okhttp3.MultipartBody;
import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AuthApi {

    @POST("auth/login")
    Object login(@Body LoginRequest body, Continuation<? super ApiResponse<AuthDataDto>> $completion);

    @POST("auth/register")
    Object register(@Body RegisterRequest body, Continuation<? super ApiResponse<AuthDataDto>> $completion);

    /**
     * Decodes into UserDto, which is a different type from the AuthDataDto that the sign-in and
     * registration calls return.
     */
    @GET("auth/me")
    Object getMe(Continuation<? super ApiResponse<UserDto>> $completion);

    @POST("auth/logout")
    Object logout(Continuation<? super ApiResponse<JsonObject>> $completion);

    @POST("auth/change-password")
    Object changePassword(
            @Body ChangePasswordRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("auth/forgot-password")
    Object forgotPassword(
            @Body ForgotPasswordRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("auth/reset-password")
    Object resetPassword(
            @Body ResetPasswordRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("auth/google")
    Object googleLogin(@Body GoogleLoginRequest body, Continuation<? super ApiResponse<AuthDataDto>> $completion);

    /**
     * Sent as multipart form data. The Part has no name in its annotation, so the caller must
     * build it with its own form field name and file body.
     */
    @Multipart
    @POST("auth/register-photo")
    Object registerPhoto(
            @Part MultipartBody.Part photo,
            Continuation<? super ApiResponse<RegisterPhotoDto>> $completion
    );

    /**
     * Lives under device/ rather than auth/, so it resolves to a different path segment from the
     * other calls in this interface.
     */
    @POST("device/register")
    Object registerDevice(
            @Body DeviceRegisterRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );
}
