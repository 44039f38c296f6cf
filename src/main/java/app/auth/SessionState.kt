package app.auth

/** Whether the saved session lets the user in; Initial until the splash check finishes. */
sealed interface SessionState {
    data object Initial : SessionState
    data object Authenticated : SessionState
    data object Unauthenticated : SessionState
}
