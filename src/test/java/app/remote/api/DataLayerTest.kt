package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import app.datastore.SessionRepository
import app.net.AccountApiHolder
import app.net.AuthInterceptor
import app.net.ErrorResponseInterceptor
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.BackendStandIn
import util.CollectionHashMixer

/** The data layer on its own: repository → Retrofit → the backend stand-in → ApiResult. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val updates = AppUpdateState()

    /** The client and Retrofit setup of the app's DI graph (app/inject/SwitchingProvider.kt, entries 4–6). */
    private val auth = AuthRepository(
        CollectionHashMixer.createChecked(
            Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(AuthInterceptor(session))
                        .addInterceptor(ErrorResponseInterceptor(updates))
                        .build(),
                )
                .baseUrl(AccountApiHolder.BASE_URL)
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build(),
            "r", AuthApi::class.java, "create(...)",
        ) as AuthApi,
        session,
        context,
    )

    @Test
    fun signInSavesTheTokenThatLaterCallsCarry() = runBlocking {
        val signedIn = auth.signUp("", "asha@backend.example", "asha-pass")
        assertEquals("asha", (signedIn as ApiSuccess).data.user.username)
        assertTrue(auth.hasSavedToken())
        // auth/me answers only with the bearer token that AuthInterceptor adds.
        assertEquals("Asha", (auth.checkBanStatus() as ApiSuccess).data.displayName)
        // A new start reads the saved token back.
        assertEquals(signedIn.data.token, SessionRepository(context).restore())
    }

    @Test
    fun anErrorBodyBecomesApiError() = runBlocking {
        val wrong = auth.signUp("", "asha@backend.example", "not-her-password") as ApiError
        assertEquals(401, wrong.code)
        assertEquals("These credentials do not match our records.", wrong.message)
        assertEquals("invalid_credentials", wrong.apiCode)
        assertFalse(auth.hasSavedToken())
    }

    @Test
    fun http426PublishesAForcedUpdate() = runBlocking {
        backend.store.minVersionCode = 3
        try {
            assertEquals(426, (auth.signUp("", "asha@backend.example", "asha-pass") as ApiError).code)
            assertTrue(updates.updateStateFlow.value!!.forceUpdate)
        } finally {
            backend.store.minVersionCode = 1
        }
    }

    companion object {
        /** One stand-in for the JVM; the app's base-URL setting points at it before the app reads it. */
        val backend = BackendStandIn().also {
            it.start()
            System.setProperty("evmeto.api.baseUrl", it.baseUrl)
        }
    }
}
