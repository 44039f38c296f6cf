/*
 * Holds one snapshot of the party screen: rooms, load flags, error text and paging position.
 */
package app.live.ui2

import com.evmeto.live.data.remote.dto.CylaRaDto

data class PartyUiState(
    val rooms: List<CylaRaDto>,
    val loading: Boolean,
    val refreshing: Boolean,
    val loadingMore: Boolean,
    val error: String?,
    val page: Int,
    val lastPage: Int,
)
