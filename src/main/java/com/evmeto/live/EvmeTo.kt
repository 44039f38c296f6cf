package com.evmeto.live

import android.app.Application
import app.inject.AppComponentImpl
import app.datastore.SessionRepository
import app.push.ObserveSessionJob
import app.push.PushManager
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Application class — holds the injected singletons and the app-wide coroutine scope.
 */
@HiltAndroidApp
class EvmeTo : Application(), GeneratedComponentManager<Any> {

    /**
     * The app's DI graph (app/inject), built on first use, as Hilt's generated application base
     * does. Activities and services reach it through generatedComponent().
     */
    private val componentManager = ApplicationComponentManager {
        AppComponentImpl(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject lateinit var sessionRepository: SessionRepository
    @Inject lateinit var push: PushManager
    @Inject lateinit var okHttpClient: OkHttpClient

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        // The @Inject fields are filled from the graph before anything else runs.
        val component = generatedComponent() as AppComponentImpl
        sessionRepository = component.provider0.get()
        push = component.provider1.get()
        okHttpClient = component.provider5.get()
        super.onCreate()
        // Not awaited, so push.start() can run before the session has been restored.
        appScope.launch { sessionRepository.restore() }
        // Assigned before start() so the scope is set by the time the push manager starts.
        push.appScope = appScope
        push.start()
        appScope.launch { ObserveSessionJob(push).invoke() }
    }
}
