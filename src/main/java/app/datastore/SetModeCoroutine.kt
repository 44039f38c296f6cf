/*
 * Writes a theme choice into the theme DataStore as a coroutine body, reaching the store through
 * AppearanceSettings.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import appearance.AppearanceSettings
import kotlinx.coroutines.CoroutineScope

/** Saves [mode] as the theme mode; AppearanceSettings.uiState follows the store. */
class SetModeCoroutine(private val settings: AppearanceSettings, private val mode: ThemeMode) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val store = settings.themeModeStore
        // The edit suspends until the change is written; the cast gives the continuation the
        // transform type that edit expects.
        store.context.themeStore.edit(SaveThemeModeContinuation(store, mode, null) as suspend (MutablePreferences) -> Unit)
    }
}
