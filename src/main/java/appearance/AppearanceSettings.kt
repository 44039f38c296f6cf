package appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SetModeCoroutine
import app.datastore.ThemeMode
import app.datastore.ThemeModeStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Theme view model: the saved theme mode (AUTO until the store has answered), written through
 * SetModeCoroutine.
 */
class AppearanceSettings(val themeModeStore: ThemeModeStore) : ViewModel() {
    @JvmField
    val uiState: StateFlow<ThemeMode> = themeModeStore.theme
        .map { it as ThemeMode }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.AUTO)

    /** Saves [mode] in the store; uiState follows it. */
    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch(block = SetModeCoroutine(this, mode))
    }
}
