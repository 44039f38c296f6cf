package password

/** The change-password screen's view model is the auth package's PasswordViewModel. */
typealias ChangePasswordViewModel = app.auth.PasswordViewModel
