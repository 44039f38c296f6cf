package app.ui.theme

/** The app's accent colour under the name the creator forms import. */
val AccentColor = app.theme.AccentColor
