package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for this file name; ThemeModeStore reads and
 * writes the theme mode here.
 */
val Context.themeStore: DataStore<Preferences> by preferencesDataStore(name = "heartmeet_theme")
