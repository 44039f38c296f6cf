package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar

/**
 * The round user picture (UserAvatar) as the room cards call it: size in dp as a Float, the VIP
 * frame image as [vipFrameUrl].
 */
@Composable
fun LoadingIndicator(imageUrl: String?, sizeDp: Float, showBorder: Boolean = true, vipFrameUrl: String? = null) {
    UserAvatar(imageUrl, sizeDp.dp, showBorder = showBorder, vipFrame = vipFrameUrl)
}

/** The same picture as the seat placeholders call it: size in whole dp, the ring shown while the seat is active. */
@Composable
fun LoadingIndicator(imageUrl: String?, size: Int, showAvatarRingWhenActive: Boolean, vipFrame: String?) =
    LoadingIndicator(imageUrl, size.toFloat(), showAvatarRingWhenActive, vipFrame)
