/*
 * Holds submit and selfie-upload flags, the selfie's URI and URL, and general and per-field
 * errors.
 */
package app.earnings.ui

import android.net.Uri

data class HostApplyUiState(
    val submitting: Boolean,
    val uploading: Boolean,
    val selfieUri: Uri?,
    val selfieUrl: String?,
    val submitted: Boolean,
    val error: String?,
    val fieldErrors: Map<String, List<String>>,
)
