/*
 * Shows a gift animation for 3.6 seconds, hides it, then reports completion after a further 0.4
 * seconds.
 */
package app.live.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class BlinkJob(val target: GiftAnimation?, val onFinished: () -> Unit, val visibility: MutableState<Boolean>) {
  suspend fun run() {
    val item = target
    // A null target returns at once, leaving visibility untouched and never calling onFinished.
    if (item == null) {
      return
    }

    visibility.value = true
    delay(3600L)
    visibility.value = false
    delay(400L)
    onFinished()
  }
}
