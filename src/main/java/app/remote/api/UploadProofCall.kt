package app.remote.api

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadProofCall(
    holder: RoomSyncRepository,
    liveId: Int,
    mediaType: MediaType,
    coins: String,
    file: File,
): Response<LiveDto> {
    // The id is sent as text in the caller's mediaType, so 42 is sent as "42".
    val idBody = liveId.toString().toRequestBody(mediaType)
    val durationBody = coins.toRequestBody(mediaType)
    // The form field is named "proof", and the file is always labelled image/jpeg.
    val filePart = MultipartBody.Part.createFormData(
        "proof",
        file.name,
        file.asRequestBody("image/jpeg".toMediaType()),
    )
    return holder.api.endLiveWithUpload(
        liveId = idBody,
        durationSeconds = durationBody,
        proof = filePart,
    )
}
