/*
 * Persists beauty settings by running one preferences edit on the beauty DataStore reached through
 * the view model.
 */
package app.live.room

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.beauty.BeautySettings
import app.datastore.SaveBeautyParamsContinuation
import app.datastore.BeautyStoreHolder.beautyStore

/** Save the beauty settings into the beauty preferences store. */
    internal suspend fun StartServiceContinuation(viewModel: LiveRoomViewModel, settings: BeautySettings)
    {
        // The value built from these settings is cast to the suspend transform that DataStore edit
        // expects, hence the suppressed warning.
        @Suppress("UNCHECKED_CAST")
        viewModel.beautyStore.context.beautyStore.edit(SaveBeautyParamsContinuation(settings, null) as suspend (MutablePreferences) -> Unit)
    }
