/*
 * Declares one Retrofit multipart suspend call that posts a file plus a context text part and
 * decodes the stored result into MediaFileDto.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.MediaFileDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MediaApi {

    @Multipart
    @POST("media/upload")
    Object uploadMedia(@Part okhttp3.MultipartBody.Part file, @Part("context") okhttp3.RequestBody context, Continuation<? super ApiResponse<MediaFileDto>> $completion);
}
