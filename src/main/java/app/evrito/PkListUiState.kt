package app.evrito

import com.evmeto.live.data.remote.dto.LeaderboardEntryDto
import com.evmeto.live.data.remote.dto.PkMatchDto

/** Screen-level UI state for PK list: battles, leaderboard, loading flags, and error. */
data class PkListUiState(
    val battles     : List<PkMatchDto> = emptyList(),
    val leaderboard : List<LeaderboardEntryDto?> = emptyList(),
    val loading     : Boolean         = true,
    val refreshing  : Boolean         = false,
    val error       : String?         = null,
)
