/*
 * Builds a multipart request from the live id and reason as text parts plus a file as the proof
 * part, then sends it through endLiveWithUpload.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.LiveBanDto
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadProofCall(
    holder: RoomSyncRepository,
    liveId: Int,
    textType: MediaType,
    reason: String,
    file: File,
): ApiResponse<LiveBanDto> {
    // The id is sent as text in the caller's textType, so 42 is sent as "42".
    val idBody = liveId.toString().toRequestBody(textType)
    // The reason uses the same textType as the id, so both text parts share one content type.
    val reasonBody = reason.toRequestBody(textType)
    // The file is always labelled image/jpeg whatever its contents, under the form field "proof"
    // with only its own file name, and its bytes are read when the body is written, so it must
    // still exist then.
    val filePart = MultipartBody.Part.createFormData(
        "proof",
        file.name,
        file.asRequestBody("image/jpeg".toMediaType()),
    )
    // The three parts are passed positionally in the order id, reason, then file.
    return holder.api.endLiveWithUpload(
        idBody,
        reasonBody,
        filePart,
    )
}
