package app.auth

/** The sign-in, registration and password screens' state, under the name their content reads. */
typealias AuthUiState = UiState
