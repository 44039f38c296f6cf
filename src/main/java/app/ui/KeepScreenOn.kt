package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

/**
 * Keeps the display on while the calling screen is shown: the view asks for it, and the screen counts itself in
 * screen.KeepScreenOn's requests (which MainActivity reads) until it leaves composition.
 */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    DisposableEffect(view) {
        view.keepScreenOn = true
        screen.KeepScreenOn.requests++
        onDispose {
            screen.KeepScreenOn.requests--
            view.keepScreenOn = screen.KeepScreenOn.requests > 0
        }
    }
}
