package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each preferences snapshot of the theme store into the saved ThemeMode and hands it to
 * flowCollector. A missing value, or a name no constant has any more, gives AUTO.
 */
class BeautySource(
    private val flowCollector: FlowCollector<Any?>,
    private val store: ThemeModeStore,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val name = (value as Preferences)[store.themeKey]
        flowCollector.emit(ThemeMode.entries.firstOrNull { it.name == name } ?: ThemeMode.AUTO)
    }
}
