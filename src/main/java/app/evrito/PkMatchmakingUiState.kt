package app.evrito

/**
 * loading defaults to true, so a fresh state reads as loading until updated.
 */
data class PkMatchmakingUiState(
    val searching: Boolean = false,
    val matchId: Int? = null,
    val leaderboard: List<Any> = emptyList(),
    val events: List<Any> = emptyList(),
    val loading: Boolean = true,
    /** Name of the host we sent an invite to, shown while waiting for them to accept. */
    val invitedName: String? = null,
    val error: String? = null,
)
