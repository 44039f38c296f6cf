/*
 * Hosts the Compose UI and keeps LiveStreamService.uiVisibility in step with how the activity is
 * shown: full screen, picture-in-picture, hidden or closed. onResume, onStop, onDestroy and
 * onPictureInPictureModeChanged each write that value, and wasInPip carries between them. Entering
 * PiP on leaving the app happens only while broadcasting with autoEnterPip set.
 */
package com.evmeto.live

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.inject.ActionFunction
import app.inject.ActivityCreateCallback
import com.evmeto.live.data.realtime.LiveStreamService
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import realtime.UiVisibility
import screen.KeepScreenOn

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Set once the activity has asked for its component (ActivityCreateCallback), so that happens
     * only once per instance.
     */
    @JvmField var pendingFlag = false

    /**
     * The activity's component (app.inject.ModuleBindings) over its retained component, built on
     * first use, as Hilt's generated activity base does.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Called by the live room with whether leaving the app while broadcasting should enter PiP; the
     * UI gets it through StateHolders.otherState.
     */
    @JvmField val lifecycleCallback = ActionFunction(this, 0)

    /**
     * Registering in init makes the callback run when ComponentActivity's onCreate makes the
     * context available, which is before setContent builds any UI.
     */
    init {
        addOnContextAvailableListener(ActivityCreateCallback(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * View models of the app's graph (viewModel(), hiltViewModel()) are built by it; any other
     * view model by the activity's own factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * True from entering PiP until the window returns to full screen or is closed. onStop uses it
     * to tell a closed PiP window from the app simply going to the background.
     */
    private var wasInPip = false

    // Whether leaving the app while broadcasting should enter PiP
    var autoEnterPip = false

    /**
     * Held as Compose state, so composables that call isInPipMode recompose when PiP starts or
     * ends.
     */
    private val _inPip = mutableStateOf(false)

    fun isInPipMode(): Boolean = _inPip.value

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContent {
            HeartMeetTheme {
                Greet()
            }
        }
    }

    /**
     * Entering PiP reports PIP. Leaving PiP while the lifecycle is below STARTED means the window
     * was closed, so it reports CLOSED. Leaving while still started means the window expanded back
     * to full screen, and onResume then reports FULLSCREEN.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val state = lifecycle.currentState
        Log.d("MainActivity", "pipModeChanged=$isInPictureInPictureMode state=$state")
        _inPip.value = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            wasInPip = true
            LiveStreamService.uiVisibility.value = UiVisibility.PIP
        } else if (state < Lifecycle.State.STARTED) {
            // 窗口离屏 → PiP 窗口被关闭
            Log.d("MainActivity", "PiP dismissed")
            wasInPip = false
            _inPip.value = false
            LiveStreamService.uiVisibility.value = UiVisibility.CLOSED
        }
        // else: still started → nothing to do
    }

    override fun onResume() {
        super.onResume()
        _inPip.value = isInPictureInPictureMode
        Log.d("MainActivity", "onResume pip=${isInPipMode()}")
        // Any positive KeepScreenOn.requests count keeps the screen on, and zero clears the flag,
        // so the window follows the count on each resume.
        window?.let { w ->
            if (KeepScreenOn.requests > 0) {
                w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // Resuming in full screen ends any earlier PiP session, so a later onStop reports HIDDEN
        // instead of CLOSED.
        if (!isInPipMode()) {
            wasInPip = false
        }
        LiveStreamService.uiVisibility.value =
            if (isInPipMode()) UiVisibility.PIP else UiVisibility.FULLSCREEN
    }

    override fun onStop() {
        super.onStop()
        val inPipNow = isInPictureInPictureMode
        Log.d("MainActivity", "onStop wasInPip=$wasInPip inPipNow=$inPipNow")
        // If PiP was seen and is now gone, it reports CLOSED. If the activity is still in PiP, it
        // reports PIP. Otherwise it reports HIDDEN, for example after pressing Home while not
        // broadcasting.
        if (wasInPip && !inPipNow) {
            // PiP 窗口被关闭
            Log.d("MainActivity", "PiP dismissed")
            wasInPip = false
            _inPip.value = false
            LiveStreamService.uiVisibility.value = UiVisibility.CLOSED
        } else {
            if (inPipNow) {
                LiveStreamService.uiVisibility.value = UiVisibility.PIP
            } else {
                LiveStreamService.uiVisibility.value = UiVisibility.HIDDEN
            }
        }
    }

    override fun onUserLeaveHint() {
        // Home button / recent apps → enter PiP while broadcasting
        super.onUserLeaveHint()
        Log.d("MainActivity", "onUserLeaveHint broadcasting=${LiveStreamService.isBroadcastingFlow.value}")
        // PiP needs API 26 (O) or later, and the 9:16 ratio gives a portrait window. runCatching
        // drops any failure to enter PiP, in which case the activity just goes to the background
        // and onStop reports HIDDEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autoEnterPip && LiveStreamService.isBroadcastingFlow.value) {
            runCatching {
                val params = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(9, 16))
                    .build()
                enterPictureInPictureMode(params)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies the keep-screen-on rule on regaining focus, so a changed request count takes
        // effect without a full resume.
        if (hasFocus) {
            window?.let { w ->
                if (KeepScreenOn.requests > 0) {
                    w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    override fun onDestroy() {
        Log.d("MainActivity", "onDestroy finishing=$isFinishing")
        // Only a finishing activity reports CLOSED. A recreation, such as after a configuration
        // change, leaves the visibility for the new instance to set.
        if (isFinishing) {
            LiveStreamService.uiVisibility.value = UiVisibility.CLOSED
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the newest intent rather than
        // the launch intent.
        setIntent(intent)
        android.util.Log.d("MainActivity", "onNewIntent: action=${intent.action}")
    }

    private companion object {
        // The Compose compiler's stability flags of this class.
        @JvmField val stability = 0
    }
}
