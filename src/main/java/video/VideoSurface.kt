package video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.beauty.AgoraEngine

/** The seat layout's video tile: [app.live.video.VideoSurface] with the remote user and local flag optional. */
@Composable
fun VideoSurface(engine: AgoraEngine, userId: Int? = null, isLocal: Boolean = false, modifier: Modifier = Modifier) =
    app.live.video.VideoSurface(engine, userId, isLocal, modifier)
