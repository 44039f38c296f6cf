package app.deleteaccount

/** What the signed-in session's profile says about the user. */
data class SessionUiState(
    val isHost: Boolean,
)
