package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import app.theme.Gold
import coil.compose.AsyncImage

/**
 * Round user picture of [size]. Without a picture the default avatar icon shows on a plain disc.
 * [showBorder] rings it in white, [outlined] in the accent colour; a [vipFrame] (a VIP's frame
 * image) is laid over it, slightly larger, with a gold ring under it. Its JVM name is plain, for
 * compiled forms that call it.
 */
@JvmName("UserAvatar")
@Composable
fun UserAvatar(
    avatarUrl: String?,
    size: Dp,
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
    outlined: Boolean = false,
    vipFrame: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val ring = when {
        vipFrame != null -> Modifier.border(2.dp, Gold, CircleShape)
        outlined -> Modifier.border(2.dp, AccentColor, CircleShape)
        showBorder -> Modifier.border(1.5.dp, Color.White.copy(alpha = 0.85f), CircleShape)
        else -> Modifier
    }
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(modifier.size(size).then(clickable), contentAlignment = Alignment.Center) {
        Box(
            Modifier.size(size).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).then(ring),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                AppIcons.DefaultAvatar,
                contentDescription = null,
                modifier = Modifier.size(size * 0.6f),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (avatarUrl != null) {
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = null,
                    modifier = Modifier.size(size).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        if (vipFrame != null) {
            AsyncImage(model = vipFrame, contentDescription = null, modifier = Modifier.requiredSize(size * 1.25f))
        }
    }
}
