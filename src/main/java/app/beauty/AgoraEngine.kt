package app.beauty

import android.content.Context
import android.util.Log
import com.evmeto.live.data.remote.dto.AgoraCredentials
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app's wrapper of Agora's [RtcEngine]: one engine per process, created on the first join,
 * whose callbacks ([AgoraEventHandler]) keep [stateFlow] current.
 */
class AgoraEngine(private val context: Context) {

    /** Engine state, written by this class and by the engine's event handlers. */
    @JvmField val stateFlow = MutableStateFlow(RtcState())

    /** The same flow as [stateFlow]. */
    @JvmField val mutableState: MutableStateFlow<RtcState> = stateFlow

    val state: StateFlow<RtcState> = stateFlow.asStateFlow()

    /** The live engine; null until the first join and after [endSession]. */
    @JvmField var engine: RtcEngine? = null

    /** Pending [takeSnapshot] result, completed by [AgoraEventHandler.onSnapshotTaken]. */
    @JvmField var snapshotResult: CompletableDeferred<File?>? = null

    /** The callbacks of the main channel. */
    private val mainHandler = AgoraEventHandler(this)

    /** The callbacks of a second connection (the PK opponent's channel): its broadcasters go to secondaryUids. */
    val eventHandler = AgoraParticipantHandler(this)

    /** The one place the native engine is created. */
    private fun createEngine(appId: String): RtcEngine? {
        engine?.let { return it }
        val created = try {
            RtcEngine.create(RtcEngineConfig().apply {
                mContext = context.applicationContext
                mAppId = appId
                mEventHandler = mainHandler
                mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            })
        } catch (t: Throwable) {
            Log.e("AgoraEngine", "could not create the RTC engine", t)
            stateFlow.update { it.copy(error = "Could not start the stream engine") }
            null
        } ?: return null
        created.enableAudioVolumeIndication(500, 3, false)
        engine = created
        beauty?.let(::applyBeautySettings)
        stateFlow.update { it.copy(engineReady = true) }
        return created
    }

    /** The same as [join]. */
    fun joinChannel(credentials: AgoraCredentials, publish: Boolean, withVideo: Boolean) = join(credentials, publish, withVideo)

    /** Joins the channel of [credentials], as broadcaster when [publish], with video when [withVideo]. */
    fun join(credentials: AgoraCredentials, publish: Boolean, withVideo: Boolean) {
        val rtc = createEngine(credentials.agoraAppId) ?: return
        stateFlow.update { it.copy(connecting = true, publishing = publish, cameraEnabled = withVideo, error = null) }
        if (withVideo) {
            rtc.enableVideo()
            rtc.enableFaceDetection(publish)
            if (publish) rtc.startPreview()
        }
        val options = ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            clientRoleType = if (publish) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
            publishMicrophoneTrack = publish
            publishCameraTrack = publish && withVideo
            autoSubscribeAudio = true
            autoSubscribeVideo = withVideo
        }
        // Channels that need no token are joined with a null one.
        val token = credentials.accessToken.takeIf { credentials.agoraTokenRequired && it.isNotEmpty() }
        val result = rtc.joinChannel(token, credentials.channelName, credentials.agoraUid, options)
        if (result != 0) {
            Log.w("AgoraEngine", "joinChannel failed with $result")
            stateFlow.update { it.copy(connecting = false, error = "Could not join the stream ($result)") }
        }
    }

    /** Switches an audience member to broadcaster, renewing the channel token first. */
    fun startBroadcasting(token: String, enableVideo: Boolean) {
        val rtc = engine ?: return
        if (token.isNotEmpty()) rtc.renewToken(token)
        if (enableVideo) {
            rtc.enableVideo()
            rtc.enableLocalVideo(true)
            rtc.startPreview()
        }
        rtc.updateChannelMediaOptions(ChannelMediaOptions().apply {
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            publishMicrophoneTrack = true
            publishCameraTrack = enableVideo
        })
        stateFlow.update { it.copy(publishing = true, cameraEnabled = enableVideo) }
    }

    /** Switches to broadcasting audio alone (a party room's speaker), with the microphone [muted] or not. */
    @JvmName("startAudioBroadcasting")
    fun startBroadcasting(token: String?, muted: Boolean) {
        startBroadcasting(token.orEmpty(), enableVideo = false)
        setLocalAudioEnabled(!muted)
    }

    /** Back to audience: stops publishing microphone and camera. */
    fun stopBroadcasting() {
        val rtc = engine ?: return
        rtc.updateChannelMediaOptions(ChannelMediaOptions().apply {
            clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
            publishMicrophoneTrack = false
            publishCameraTrack = false
        })
        rtc.stopPreview()
        stateFlow.update { it.copy(publishing = false) }
    }

    fun setLocalAudioEnabled(enabled: Boolean) {
        engine?.muteLocalAudioStream(!enabled)
        stateFlow.update { it.copy(micEnabled = enabled) }
    }

    /** The beauty settings applied last; an engine created later takes them on. */
    private var beauty: BeautySettings? = null

    /** Applies [settings] to the local camera as the engine's beauty effect, on or off. */
    fun applyBeautySettings(settings: BeautySettings) {
        beauty = settings
        engine?.setBeautyEffectOptions(settings.enabled, BeautyOptions().apply {
            lighteningLevel = settings.lightening
            smoothnessLevel = settings.smoothness
            rednessLevel = settings.redness
            sharpnessLevel = settings.sharpness
        })
    }

    /** Set by the face check once the host's face was first seen. */
    private var rtcActive = false

    fun setRtcActive(active: Boolean) {
        rtcActive = active
    }

    fun setLocalVideoEnabled(enabled: Boolean) {
        engine?.enableLocalVideo(enabled)
        stateFlow.update { it.copy(cameraEnabled = enabled) }
    }

    /**
     * Saves a frame of the local camera and waits for the engine to write it; null when there is
     * no engine, the call fails or no file arrives within 5 seconds.
     */
    suspend fun takeSnapshot(): File? {
        val rtc = engine ?: return null
        val file = File(context.cacheDir, "snapshot_${System.currentTimeMillis()}.jpg")
        val pending = CompletableDeferred<File?>()
        snapshotResult = pending
        if (rtc.takeSnapshot(0, file.absolutePath) != 0) {
            snapshotResult = null
            return null
        }
        return withTimeoutOrNull(5_000L) { pending.await() }.also { snapshotResult = null }
    }

    /** Leaves the channel; the engine is kept for the next join. */
    fun leave() {
        engine?.let {
            it.stopPreview()
            it.leaveChannel()
        }
        stateFlow.value = RtcState(engineReady = engine != null)
    }

    /** Leaves the channel and releases the engine. */
    fun endSession() {
        leave()
        if (engine != null) {
            engine = null
            RtcEngine.destroy()
        }
        stateFlow.value = RtcState()
    }

    /**
     * The second connection of a PK battle, joined as audience to the opponent's channel
     * (EvriToViewModel.joinBattle); null while none is joined.
     */
    var opponentConnection: io.agora.rtc2.RtcConnection? = null

    /** Leaves the opponent's channel, if one is joined, and forgets its users. */
    fun leaveOpponentChannel() {
        val connection = opponentConnection ?: return
        opponentConnection = null
        (engine as? io.agora.rtc2.RtcEngineEx)?.leaveChannelEx(connection)
        stateFlow.update { it.copy(secondaryUids = emptyList()) }
    }
}
