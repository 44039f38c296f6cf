/*
 * Gives every Context access to one lazily created preferences DataStore, shared per process.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

object BeautyStoreHolder {
    val Context.beautyStore by preferencesDataStore(name = "heartmeet_beauty")
}
