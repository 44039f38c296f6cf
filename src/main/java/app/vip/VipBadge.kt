package app.vip

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.components.RemoteImage

/** A user's VIP badge image at [size]; nothing for a blank url. */
@Composable
fun VipBadge(url: String?, size: Dp, modifier: Modifier = Modifier) {
    if (url.isNullOrBlank()) return
    RemoteImage(url, modifier.size(size))
}
