/*
 * Exposes the push router's pending target to the UI through a view model.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModel
import app.push.PushRouter

class RouterViewModel(val router: PushRouter) : ViewModel() {
  val routerState = router.pendingTarget
}
