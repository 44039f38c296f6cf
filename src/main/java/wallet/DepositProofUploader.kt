/*
 * Submits a deposit. It reads the selected method id, the proof URI and the UTR from the view
 * model state, copies the picked content into a cache file, and uploads that file as a multipart
 * part named proof. The outcome is written back into the same state. The submitting flag is set
 * before any I/O and cleared on success or on error. On success the returned deposit is stored and
 * depositSync for its id is launched in the view model scope. The temporary file is deleted once
 * the result is known, whatever it is.
 */
package wallet

import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.remote.api.uploadMediaContinuation
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.DepositDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun depositProofUploader(viewModel: DepositViewModel) {
    val state = viewModel.uiState.value
    // With no selected method or no picked proof, the function returns without touching state.
    val methodId = state.selectedId ?: return
    val uri = state.proof ?: return

    viewModel.uiState.update { it.copy(submitting = true, error = null) }

    val repo = viewModel.depositRepository
    val context = repo.context
    val resolver = context.contentResolver
    // Stage the picked image to the cache so it can be streamed as multipart.
    val displayName = runCatching {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
    }.getOrNull() ?: "proof.jpg"
    val mime = resolver.getType(uri) ?: "image/*"
    // Only the last path segment is kept, so a/b.jpg becomes b.jpg; an empty name, . or .. falls
    // back to proof.jpg.
    val localName = File(displayName).name.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "proof.jpg"
    // The millisecond prefix keeps files from separate submissions apart.
    val tmp = File(context.cacheDir, "deposit_${System.currentTimeMillis()}_$localName")
    val copied = runCatching {
        resolver.openInputStream(uri)?.use { input -> tmp.outputStream().use { out -> input.copyTo(out) } }
    }
    // A thrown copy error, a missing file (openInputStream returned null), or zero bytes gives no
    // part, so a local error replaces the network call.
    val part = if (copied.exceptionOrNull() != null || !tmp.exists() || tmp.length() == 0L) {
        null
    } else {
        MultipartBody.Part.createFormData(
            "proof",
            displayName,
            tmp.asRequestBody(mime.toMediaType()),
        )
    }
    val result: ApiResult<DepositDto> = if (part == null) {
        ApiError("Could not read the screenshot. Please pick it again.")
    } else {
        safeApiCall { uploadMediaContinuation(repo.api, methodId, state.utr, part) }
    }
    // asRequestBody streams from this file during the upload, so the delete has to wait until the
    // call has returned.
    tmp.delete()

    when (result) {
        is ApiSuccess -> {
            val deposit = result.data
            viewModel.uiState.update { it.copy(submitting = false, submitted = deposit) }
            viewModel.viewModelScope.launch { depositSync(viewModel, deposit.id) }
        }
        is ApiError ->
            viewModel.uiState.update { it.copy(submitting = false, error = result.message) }
        // ApiLoading leaves submitting set to true.
        ApiLoading -> Unit
    }
}
