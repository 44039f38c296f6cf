package app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * The app's illustrations. Their art is not in this tree, so each stands as a placeholder shape
 * in its own colour.
 */
enum class Artworks(val placeholderColor: Color) {
    /** Header of the host application form. */
    HostApply(Color(0xFF5B2DEB)),
}
