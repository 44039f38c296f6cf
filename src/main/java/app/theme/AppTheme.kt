/*
 * Chooses between two fixed Material 3 colour schemes from the saved theme mode and wraps the
 * content in MaterialTheme. Both schemes share the brand primary, secondary, tertiary and error
 * colours. They differ only in the background, surface, text and outline colours.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.datastore.ThemeMode

/**
 * Night scheme: white text on the brand night background and surfaces. Roles not set here keep
 * Material's dark defaults.
 */
private val DarkColors = darkColorScheme(
    primary = BrandPink,
    onPrimary = Color.White,
    secondary = BrandViolet,
    onSecondary = Color.White,
    tertiary = BrandOrange,
    background = NightBackground,
    onBackground = Color.White,
    surface = NightSurface,
    onSurface = Color.White,
    surfaceVariant = NightSurfaceVariant,
    onSurfaceVariant = Color(0xFFB9AED6),
    outline = Color(0xFF4A3C78),
    outlineVariant = Color(0xFF33275C),
    error = ErrorRed,
)

/**
 * Light counterpart with the same brand roles. Only the neutral background, surface, text and
 * outline values change.
 */
private val LightColors = lightColorScheme(
    primary = BrandPink,
    onPrimary = Color.White,
    secondary = BrandViolet,
    onSecondary = Color.White,
    tertiary = BrandOrange,
    background = Color(0xFFFFF7FB),
    onBackground = Color(0xFF1B1033),
    surface = Color.White,
    onSurface = Color(0xFF1B1033),
    surfaceVariant = Color(0xFFEDE7F5),
    onSurfaceVariant = Color(0xFF6B6080),
    outline = Color(0xFFCFC4E0),
    outlineVariant = Color(0xFFE9E2F2),
    error = ErrorRed,
)

/**
 * The app's Material theme in the saved [themeMode]: LIGHT and DARK force their scheme, AUTO
 * follows the device.
 */
@Composable
fun AppTheme(themeMode: ThemeMode = ThemeMode.AUTO, content: @Composable () -> Unit) {
    // AUTO reads isSystemInDarkTheme during composition. When the device setting changes, the
    // theme recomposes into the other scheme and the saved mode stays the same.
    val dark = when (themeMode) {
        ThemeMode.AUTO -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
