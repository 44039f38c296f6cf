/*
 * Holds fixed composable content lambdas for dialog TextButtons. Each lambda draws one text label
 * inside the button's RowScope. The destructive labels use the theme's error color, and one cancel
 * variant is drawn in white at 70% alpha.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Content lambdas for the dialogs' `TextButton`s.
 */
internal object DialogButtonLabels {

    val LATER: @Composable RowScope.() -> Unit = { Text("Later") }

    val UPDATE: @Composable RowScope.() -> Unit = { Text("Update") }

    /** Error-tinted destructive label. */
    val DELETE: @Composable RowScope.() -> Unit = {
        Text("Delete", color = MaterialTheme.colorScheme.error)
    }

    val KEEP_ACCOUNT: @Composable RowScope.() -> Unit = { Text("Keep my account") }

    /** Cancel label with a faded tint. */
    val CANCEL_TINTED: @Composable RowScope.() -> Unit = {
        Text("Cancel", color = Color.White.copy(alpha = 0.7f))
    }

    /** Error-tinted destructive label. */
    val SIGN_OUT: @Composable RowScope.() -> Unit = {
        Text("Sign out", color = MaterialTheme.colorScheme.error)
    }

    /**
     * Plain cancel label that takes the button's default color, unlike CANCEL_TINTED.
     */
    val CANCEL: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val LEAVE: @Composable RowScope.() -> Unit = { Text("Leave") }

    val KEEP_PLAYING: @Composable RowScope.() -> Unit = { Text("Keep playing") }
}
