package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.result.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SessionRepository(private val context: Context) {
    /**
     * Volatile so a write from one thread is visible to readers on other threads.
     */
    @Volatile
    private var cachedUserId: String? = null

    val authToken: Flow<String?> =
        MixedUnitBar(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            0,
        )

    val remainingScheduleMinutes: Flow<String?> =
        ScheduleRemainingMinutesKey(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            0,
        )

    val isAuthenticated: Flow<Boolean> =
        PreferenceFlagFlow(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            1,
        )

    val scheduleTitle: Flow<String?> =
        MixedUnitBar(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            1,
        )

    /**
     * Reads one snapshot and does not follow later changes.
     */
    suspend fun readToken(): String? =
        SessionStoreHolder.getDataStore(context).data.first()[PreferenceKeys.authTokenKey]

    // Only answers while the stored expiry time still lies in the future.
    suspend fun getUserId(): String? {
        getExpiryTime() ?: return null
        return SessionStoreHolder.getDataStore(context).data.first()[PreferenceKeys.liveBanReasonKey]
    }

    suspend fun getExpiryTime(): Long? {
        val expiry =
            SessionStoreHolder.getDataStore(context).data.first()[PreferenceKeys.expiryTimeKey]
                ?: return null
        val now = System.currentTimeMillis()
        // An expiry equal to the current millisecond already counts as expired.
        return if (expiry > now) expiry else null
    }

    suspend fun refreshUserId(): String? {
        val userId = SessionStoreHolder.getDataStore(context).data.first()[PreferenceKeys.userIdKey]
        // Overwritten even with null when the key is absent.
        cachedUserId = userId
        return userId
    }

    suspend fun saveAge(age: Int?) {
        // edit suspends until the change is written.
        SessionStoreHolder.getDataStore(context).edit(RegisterSession(age))
    }

    suspend fun saveSessionWithDate(
        token: String,
        displayLabel: String,
    ) {
        // A token that does not parse gives null here, and the edit still runs with that null.
        val timeInMs = DateUtils.parseDate(token)?.time
        SessionStoreHolder.getDataStore(context).edit(LoadDashboardContinuation(timeInMs, displayLabel))
    }

    suspend fun saveCredentials(
        token: String,
        title: String,
        expiry: String,
    ) {
        SessionStoreHolder.getDataStore(context).edit(SearchState(token, title, expiry))
    }
}
