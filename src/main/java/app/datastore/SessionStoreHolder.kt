/*
 * Holds the session preferences DataStore behind a private Context extension, so callers reach
 * that single store only through getDataStore.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dataStore by preferencesDataStore(name = "heartmeet_session")

object SessionStoreHolder {
    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
}
