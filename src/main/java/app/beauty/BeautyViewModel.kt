package app.beauty

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.BeautyStoreHolder.beautyStore
import app.datastore.SaveBeautyParamsContinuation
import app.datastore.ThemeFlowSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The camera beauty settings: DEFAULT until the saved ones load from the beauty store; a chosen
 * set is shown at once and saved to the store.
 */
class BeautyViewModel(private val store: ThemeFlowSource) : ViewModel() {
    private val settingsState = MutableStateFlow(BeautySettings.DEFAULT)
    val settings: StateFlow<BeautySettings> = settingsState

    init {
        viewModelScope.launch { settingsState.value = store.mappedFlow.first() as BeautySettings }
    }

    @Suppress("UNCHECKED_CAST")
    fun applySettings(settings: BeautySettings) {
        settingsState.value = settings
        viewModelScope.launch {
            store.context.beautyStore.edit(SaveBeautyParamsContinuation(settings, null) as suspend (MutablePreferences) -> Unit)
        }
    }
}
