package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

/** Camera icons, e.g. the host gate's "go live" camera. */
object CameraIcons {
    @JvmStatic
    fun cameraIcon(): ImageVector = Icons.Filled.Videocam
}
