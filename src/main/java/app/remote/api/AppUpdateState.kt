/*
 * Holds the one update offer the UI should show as a state flow, dropping offers that are neither
 * available nor forced.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.AppUpdateDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AppUpdateState {
    val updateState = MutableStateFlow<AppUpdateDto?>(null)
    val updateStateFlow = updateState

    @Volatile
    var forceShown = false

    fun publishUpdate(update: AppUpdateDto) {
        if (!update.updateAvailable && !update.forceUpdate) return
        // Once forceShown is true, optional offers are ignored, so only forced ones can still
        // change the state.
        if (!update.forceUpdate && forceShown) return
        // A pending forced update is not replaced by an optional one
        updateState.update { cur ->
            if (cur == null || !cur.forceUpdate || update.forceUpdate) update else cur
        }
    }
}
