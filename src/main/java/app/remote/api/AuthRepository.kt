/*
 * Wraps the auth api calls for sign-in, sign-up, logout, profile registration and ban checks,
 * turning each one into an ApiResult through safeApiCall or safeEmptyApiCall. Successful auth
 * answers that carry a non-blank token go through saveAuthData, which sets the session's cached
 * token and writes the session fields to the shared preferences DataStore. Logout clears both the
 * cached token and that store. The ban check refreshes the stored credentials and the ban data
 * from the current user.
 */
package app.remote.api

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import api.AuthApi
import app.datastore.SessionRepository
import app.datastore.SessionStoreHolder
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.result.ApiResult
import com.evmeto.live.data.remote.dto.AuthDataDto
import com.evmeto.live.data.remote.dto.LoginRequest
import com.evmeto.live.data.remote.dto.UserDto

class AuthRepository(
    val api: AuthApi,
    private val session: SessionRepository,
    val context: Context
) {
    /**
     * True when the token read from the session is neither null nor blank.
     */
    suspend fun hasSavedToken(): Boolean = !session.readToken().isNullOrBlank()

    suspend fun login(idToken: String): ApiResult<AuthDataDto> {
        val result = safeApiCall {
            GoogleLoginSuspendLambda(this, idToken)()
        }
        // Saving runs before returning, so on success the caller sees the session already stored,
        // while failures leave stored data untouched.
        saveAuthData(result)
        return result
    }

    suspend fun signUp(
        videoIpConfig: String?,
        signalingServer: String?,
        caFile: String
    ): ApiResult<AuthDataDto> {
        val result = safeApiCall {
            // The sign-up arguments fill a LoginRequest as they stand: videoIpConfig goes in as
            // phone, signalingServer as email and caFile as password.
            api.login(
                LoginRequest(
                    phone = videoIpConfig,
                    email = signalingServer,
                    password = caFile
                )
            )
        }
        saveAuthData(result)
        return result
    }

    suspend fun logout(): ApiResult<Unit> {
        // The server result does not decide whether the local clearing below runs, so local
        // session data is wiped even when the logout call fails.
        val result = safeEmptyApiCall { api.logout() }
        session.cachedToken = null
        // Clears every key in the DataStore, not only the ones saveAuthData writes.
        SessionStoreHolder.getDataStore(context).edit { it.clear() }
        return result
    }

    /** Links this device's push subscription id to the signed-in account. */
    suspend fun registerDevice(subscriptionId: String): ApiResult<Unit> =
        safeEmptyApiCall { deviceRegister(this, subscriptionId) }

    suspend fun checkBanStatus(): ApiResult<UserDto> {
        val result = safeApiCall { api.getMe() }
        // Error and Loading results come back unchanged, without touching stored session data.
        if (result !is ApiResult.Success) return result

        val user = result.data
        session.saveCredentials(user.username, user.avatar, user.country)
        val liveBannedUntil = user.liveBannedUntil
        // The ban end date and its reason are saved together in one call.
        session.saveSessionWithDate(liveBannedUntil, user.liveBanReason)
        return result
    }

    private suspend fun saveAuthData(result: ApiResult<AuthDataDto>) {
        if (result !is ApiResult.Success) return
        val authData = result.data
        // A success with a blank token stores nothing, so any earlier session stays in place.
        if (authData.token.isBlank()) return

        val user = authData.user
        val token = authData.token
        val userId = user.id
        val username = user.username
        // Falls back to the profile picture when the account has no avatar of its own.
        val avatar = user.avatar ?: user.profile?.avatar
        val country = user.country
        session.cachedToken = token
        // The token and user id are always written, but username, avatar and country only when
        // non-null, so a null leaves any earlier stored value in place.
        SessionStoreHolder.getDataStore(context).edit { prefs ->
            prefs[stringPreferencesKey("auth_token")] = token
            prefs[intPreferencesKey("user_id")] = userId
            username?.let { prefs[stringPreferencesKey("username")] = it }
            avatar?.let { prefs[stringPreferencesKey("avatar")] = it }
            country?.let { prefs[stringPreferencesKey("country")] = it }
        }
    }

    suspend fun updateProfile(
        avatar: String?,
        banner: String?,
        bio: String,
        country: String,
        liveVideoCallRate: String,
        audioCallRate: String,
        chatRate: String,
        videoIpConfig: String
    ): ApiResult<AuthDataDto> {
        val result = safeApiCall {
            registerUser(this, avatar, banner, bio, country, liveVideoCallRate, audioCallRate, chatRate, videoIpConfig)
        }
        // The registration response goes through the same save path, storing the new session when
        // it carries a token.
        saveAuthData(result)
        return result
    }
}
