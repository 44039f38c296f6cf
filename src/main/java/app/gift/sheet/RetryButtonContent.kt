/*
 * Retry button labels reading "Try again", one in the default text color and one in the accent
 * color.
 */
package app.gift.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AccentColor

internal val PlainRetryButton: @Composable RowScope.() -> Unit = {
    Text("Try again")
}

internal val AccentRetryButton: @Composable RowScope.() -> Unit = {
    Text("Try again", color = AccentColor)
}
