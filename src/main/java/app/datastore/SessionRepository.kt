/*
 * Reads and writes session values in the preferences DataStore supplied by SessionStoreHolder. The
 * flows wrap the store's data stream in mapper objects chosen by index, while the suspend readers
 * take one snapshot with first() and return a single key. Writes go through edit with a block
 * object built from the arguments. restore is the only method that fills cachedToken.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.result.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Suppress("UNCHECKED_CAST")
class SessionRepository(val context: Context) {
    /**
     * Volatile, so a token written by restore on one thread is seen by readers on another; it
     * stays null until restore runs.
     */
    @Volatile
    var cachedToken: String? = null

    /**
     * Each flow's element type rests on the mapper class and index; the cast to Flow is unchecked,
     * so a mismatch appears only when values are read.
     */
    val idFlow: Flow<Int?> =
        PreferenceFlowMapper(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            0,
        ) as Flow<Int?>

    val expiryFlow: Flow<String?> =
        SettingFlowMapper(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            0,
        ) as Flow<String?>

    val countryCode: Flow<String?> =
        IndexedFlowMapper(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            1,
        ) as Flow<String?>

    val sessionState: Flow<Int?> =
        PreferenceFlowMapper(
            SessionStoreHolder
                .getDataStore(context)
                .data,
            1,
        ) as Flow<Int?>

    /**
     * Reads the same key as restore but leaves cachedToken unchanged.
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
            SessionStoreHolder.getDataStore(context).data.first()[PreferenceKeys.liveBanUntilKey]
                ?: return null
        val now = System.currentTimeMillis()
        // An expiry equal to now counts as passed: with expiry 1000 and now 1000 this returns
        // null.
        return if (expiry > now) expiry else null
    }

    suspend fun restore(): String? {
        val token = SessionStoreHolder.getDataStore(context).data.first()[PreferenceKeys.authTokenKey]
        cachedToken = token
        return token
    }

    /**
     * Suspends until idFlow emits once, then returns that first value.
     */
    suspend fun currentUserId(): Int? = idFlow.first()

    suspend fun saveAge(age: Int?) {
        // edit applies the block to a mutable copy and writes the result back as one transaction;
        // the block object is cast to the lambda type that edit takes.
        SessionStoreHolder.getDataStore(context).edit(SaveActiveLiveRoomContinuation(age, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun saveBan(until: Long) {
        SessionStoreHolder.getDataStore(context).edit(SaveLiveBanUntilContinuation(until, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun saveSessionWithDate(
        liveBannedUntil: String?,
        liveBanReason: String?,
    ) {
        // A date that does not parse gives null here, and the edit still runs with that null.
        val timeInMs = DateUtils.parseDate(liveBannedUntil)?.time
        SessionStoreHolder.getDataStore(context).edit(SaveLiveBanContinuation(timeInMs, liveBanReason, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun saveCredentials(
        username: String?,
        avatar: String?,
        country: String?,
    ) {
        SessionStoreHolder.getDataStore(context).edit(SaveUserInfoContinuation(username, avatar, country, null) as suspend (MutablePreferences) -> Unit)
    }
}
