package app.live.room

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

/** Button contents for the live room dialogs. */
object DialogButtons {
    /**
     * Each value is a RowScope content lambda, so it can be passed straight into a Material3
     * button's content slot.
     */
    val OkButton: @Composable RowScope.() -> Unit = { Text("OK") }

    val NiceButton: @Composable RowScope.() -> Unit = { Text("Nice!") }

    /** "End stream" action, drawn in the danger color. */
    val EndStreamButton: @Composable RowScope.() -> Unit = { Text("End stream", color = ThemeColors.Danger) }

    val KeepStreamingButton: @Composable RowScope.() -> Unit = { Text("Keep streaming") }

    val AcceptButton: @Composable RowScope.() -> Unit = { Text("Accept") }

    val DeclineButton: @Composable RowScope.() -> Unit = { Text("Decline") }
}
