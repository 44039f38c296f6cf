package app

import app.datastore.SessionRepository
import app.net.AccountApiHolder
import app.net.AuthInterceptor
import app.net.ErrorResponseInterceptor
import app.remote.api.AppUpdateState
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.BackendStandIn
import stubs.realtime.PusherStandIn
import util.CollectionHashMixer

/**
 * The stand-ins, once for the JVM, with the app's settings pointed at them before the app reads them. "Once" holds while
 * every test runs in one Robolectric sandbox (the default modes): another sandbox would start its own and repoint the settings.
 */
object StandIns {
    val realtime = PusherStandIn().also { it.startAndWait() }
    val backend = BackendStandIn(realtime = realtime).also { it.start() }

    init {
        System.setProperty("evmeto.api.baseUrl", backend.baseUrl)
        System.setProperty("evmeto.pusher.host", "127.0.0.1")
        System.setProperty("evmeto.pusher.port", realtime.port.toString())
    }

    /** An API interface built as the app's DI graph builds it (app/inject/SwitchingProvider.kt, entries 4–6). */
    fun <T> api(type: Class<T>, session: SessionRepository, updates: AppUpdateState = AppUpdateState()): T =
        type.cast(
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
                "r", type, "create(...)",
            ),
        )
}
