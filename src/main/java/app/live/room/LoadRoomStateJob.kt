package app.live.room

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Takes only the first stored value, so later store changes are not applied here.
 */
internal fun LiveRoomViewModel.loadRoomStateJob(): kotlinx.coroutines.Job = viewModelScope.launch {
    // Restore the saved beauty settings and apply them to the engine.
    val saved = beautyStore.mappedFlow.first() as app.beauty.BeautySettings
    defaultsState.value = saved
    rtcController.applyBeautySettings(saved)
}
