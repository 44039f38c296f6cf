package app.auth

/**
 * State of the sign-in, registration and password screens. fieldErrors holds the backend's
 * per-field messages, keyed by field name.
 */
data class UiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val fieldErrors: Map<String, Any?> = emptyMap(),
    val authenticated: Boolean = false,
    val signedUp: Boolean = false,
    val emailVerified: Boolean? = null,
    val passwordReset: Boolean = false,
) {
    /** The error under the name the registration screen reads. */
    val error: String? get() = errorMessage

    /** True once the registration (or sign-in) has saved the new session. */
    val registered: Boolean get() = authenticated
}
