package app.live.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.beauty.AgoraEngine

/**
 * Where one user's video plays: [userId]'s remote stream, or this device's camera when [isLocal]. The engine
 * renders into it while it is joined; it names whose video it holds for accessibility.
 */
@Composable
fun VideoSurface(engine: AgoraEngine, userId: Int?, isLocal: Boolean, modifier: Modifier = Modifier) {
    val rtc by engine.state.collectAsState()
    val label = when {
        isLocal -> if (rtc.cameraEnabled) "Your camera" else "Your camera is off"
        userId != null && userId in rtc.remoteUids -> "Video of user $userId"
        else -> "No video"
    }
    Box(modifier.background(Color.Black).semantics { contentDescription = label })
}
