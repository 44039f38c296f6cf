package app.coins.sales

import android.app.Activity
import android.os.Build
import android.view.View
import T0.w_2
import T0.O_2
import X1.k0_2
import X1.l0_2
import X1.m0_2
import X1.o_2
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
                val dark = w_2.g
                window.statusBarColor = O_2.K(dark)
                window.navigationBarColor = O_2.K(dark)
                if (Build.VERSION.SDK_INT >= 30) {
                    o_2(view).c = view
                }
                // The controller is picked by API level: 30 and up, 26 to 29, or below 26.
                val insetsCtrl = when {
                    Build.VERSION.SDK_INT >= 30 -> m0_2(window)
                    Build.VERSION.SDK_INT >= 26 -> l0_2(window)
                    else -> k0_2(window)
                }
                // Light bar appearance is the inverse of enabled.
                val isLight = !enabled
                insetsCtrl.R(isLight)
                insetsCtrl.Q(isLight)
            }
        }
    }
}
