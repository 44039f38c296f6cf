/*
 * Legal screen state; it starts as loading, with no page and no error.
 */
package app.deleteaccount

import com.evmeto.live.data.remote.dto.LegalPageDto

data class LegalUiState(
    val page: LegalPageDto? = null,
    val loading: Boolean = true,
    val error: String? = null
)
