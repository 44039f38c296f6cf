package app.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.RemoteImage
import com.evmeto.live.data.remote.dto.HostBadgesDto

/**
 * A host's level and rank badges, each drawn only when it has an image (as UserRow draws them), side by side at
 * [size]. Nothing is drawn for no badges.
 */
@Composable
fun HostBadges(badges: HostBadgesDto?, modifier: Modifier = Modifier, size: Dp) {
    val shown = listOfNotNull(badges?.level, badges?.rank).filter { it.hasImage }
    if (shown.isEmpty()) return
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        shown.forEach { RemoteImage(it.badgeUrl, Modifier.size(size)) }
    }
}
