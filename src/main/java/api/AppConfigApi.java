/*
 * Declares two Retrofit reads: the app configuration, and a version check that sends the installed
 * version code and platform and gets an AppUpdateDto back. A null platform is left out of the
 * query.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.AppConfigDto;
import com.evmeto.live.data.remote.dto.AppUpdateDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppConfigApi {

    @GET("app-config")
    Object getAppConfig(Continuation<? super ApiResponse<AppConfigDto>> $completion);

    @GET("app/version-check")
    Object checkAppVersion(
            @Query("version_code") int versionCode,
            @Query("platform") String platform,
            Continuation<? super ApiResponse<AppUpdateDto>> $completion
    );
}
