package app.coins.sales

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.actions.ActionHandler

// Modes 0 and 1 run an action on the target unless disabled; mode 2 colours the system bars of the target view.
class SystemBarsUpdater(
    val target: Any,
    val enabled: Boolean,
    val mode: Int,
) : () -> Unit {
    /**
     * Views get mode 2, which recolours the system bars.
     */
    constructor(view: View, enabled: Boolean) : this(view, enabled, 2)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (mode) {
            0 -> {
                // Modes 0 and 1 act only when enabled is false.
                if (!enabled) {
                    (target as () -> Unit)()
                }
            }
            1 -> {
                if (!enabled) {
                    (target as ActionHandler).perform()
                }
            }
            else -> {
                val view = target as View
                // The view's context must itself be an Activity, or this cast throws.
                val activity = view.context as Activity
                val window = activity.window
                val dark = Color.Transparent
                window.statusBarColor = dark.toArgb()
                window.navigationBarColor = dark.toArgb()
                // The controller picks its implementation by API level: 30 and up, 26 to 29, or
                // below 26.
                val insetsCtrl = WindowInsetsControllerCompat(window, view)
                // Light bar appearance is the inverse of enabled.
                val isLight = !enabled
                insetsCtrl.isAppearanceLightStatusBars = isLight
                insetsCtrl.isAppearanceLightNavigationBars = isLight
            }
        }
    }
}
