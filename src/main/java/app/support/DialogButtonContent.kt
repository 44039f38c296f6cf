package app.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed text labels used as the content of dialog text buttons.
 */
internal object DialogButtonContent {
    /**
     * Each label is a RowScope lambda, so it can be passed straight in as a button's content slot.
     */
    val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }
    val closeItButton: @Composable RowScope.() -> Unit = { Text("Close it") }
    val keepOpenButton: @Composable RowScope.() -> Unit = { Text("Keep open") }
}
