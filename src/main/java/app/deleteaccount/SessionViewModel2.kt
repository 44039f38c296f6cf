/*
 * Exposes the repository's session state as a StateFlow that starts collecting eagerly when the
 * view model is created, so the value is ready before any screen subscribes.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SessionRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SessionViewModel2(session: SessionRepository) : ViewModel() {

    /** App-wide session state; null until the repository emits. */
    val sessionState =
        session.sessionState
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )
}
