package app.auth

/** The sign-in, registration and password screens' state, under the name their content reads. */
typealias AuthUiState = UiState

/** The same state under the name the login form reads. */
typealias LoginUiState = UiState
