package app.live.room

import androidx.datastore.preferences.core.edit
import app.beauty.BeautySettings
import app.datastore.SaveBeautyParamsContinuation
import app.datastore.beautyDataStore

/** Save the beauty settings into the beauty preferences store. */
    internal suspend fun StartServiceContinuation(viewModel: LiveRoomViewModel, settings: BeautySettings)
    {
        // DataStore edit applies the block as one transaction; if the block throws, nothing is
        // written.
        viewModel.beautyStore.context.beautyDataStore.edit { preferences -> SaveBeautyParamsContinuation(settings, preferences) }
    }
