package appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.ThemeMode
import app.datastore.ThemeModeStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Theme view model: the saved theme mode (AUTO until the store has answered), written through
 * SetModeCoroutine.
 */
class AppearanceSettings(val themeModeStore: ThemeModeStore) : ViewModel() {
    @JvmField
    val uiState: StateFlow<ThemeMode> = themeModeStore.theme
        .map { it as ThemeMode }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.AUTO)
}
