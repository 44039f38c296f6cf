/*
 * Holds one snapshot of the agency application screen: captured selfie, uploaded URLs, progress
 * flags and errors.
 */
package app.agency

import android.net.Uri

data class AgencyApplyUiState(
    val selfieUri: Uri?,
    val selfieUrl: String?,
    val logoUrl: String?,
    val uploading: Boolean,
    val submitting: Boolean,
    val submitted: Boolean,
    val error: String?,
    val fieldErrors: Map<String, List<String>>,
)
