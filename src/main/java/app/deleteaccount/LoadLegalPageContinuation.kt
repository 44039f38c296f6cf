/*
 * Fetches terms or privacy for the view model. Loading is set and the error cleared first; then
 * success stores the page and failure stores its message.
 */
package app.deleteaccount

import app.result.ApiResult
import kotlinx.coroutines.flow.update

internal suspend fun LegalViewModel.loadLegalPage(kind: LegalKind) {
    _uiState.update { it.copy(loading = true, error = null) }
    val result = when (kind) {
        LegalKind.TERMS -> legal.fetchTerms()
        LegalKind.PRIVACY -> legal.fetchPrivacy()
    }
    // Other results leave loading true.
    when (result) {
        is ApiResult.Success -> _uiState.update {
            it.copy(loading = false, page = result.data)
        }
        is ApiResult.Error -> _uiState.update {
            it.copy(loading = false, error = result.message)
        }
        else -> {}
    }
}
