package app.datastore

/** Theme choice saved by ThemeModeStore under the constant's name; AUTO follows the device. */
enum class ThemeMode {
    AUTO,
    LIGHT,
    DARK,
}
