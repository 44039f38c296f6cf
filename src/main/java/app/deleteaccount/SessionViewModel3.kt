/*
 * Turns the session expiry flow into a StateFlow that starts collecting at once in the view model
 * scope and holds null until the first value arrives.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SessionRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SessionViewModel3(
  session: SessionRepository,
) : ViewModel() {
  val sessionState: StateFlow<String?> =
    session.expiryFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
