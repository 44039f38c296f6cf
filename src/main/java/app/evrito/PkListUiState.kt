package app.evrito

/** Screen-level UI state for PK list: battles, leaderboard, loading flags, and error. */
data class PkListUiState(
    val battles     : List<Pk>        = emptyList(),
    val leaderboard : List<SeatUser?> = emptyList(),
    val loading     : Boolean         = true,
    val refreshing  : Boolean         = false,
    val error       : String?         = null,
)
