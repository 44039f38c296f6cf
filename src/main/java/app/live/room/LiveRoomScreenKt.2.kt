package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.HostBadgesDto

// Room header card: a host pill with avatar, title, badges and status, then the room counter,
// an optional report button, the viewer list, a trailing icon button and an optional footer line.
object LiveRoomScreenKt {

    @Composable
    fun RoomCard(
        title: String,
        label: String,
        badges: HostBadgesDto? = null,
        viewerCount: Int? = null,
        avatarUrl: String? = null,
        defaultStatus: String,
        statusText: String,
        roomId: Int,
        onClick: () -> Unit,
        onJoin: () -> Unit = {},
        onReport: () -> Unit,
        onAction: (() -> Unit)? = null,
        viewers: List<Any>,
        onViewerSelected: (Any) -> Unit,
        footer: String? = null
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Host pill
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                        .border(1.dp, PillBorderBrush, RoundedCornerShape(24.dp))
                        .clickable(onClick = onClick)
                        .padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                        .widthIn(max = 200.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 42dp box minus 2dp padding on each side leaves 38dp (42 - 2*2), the size
                    // passed to UserAvatar, so the ring brush shows as a 2dp band.
                    Box(
                        modifier = Modifier
                            .size(42.dp)
                            .clip(CircleShape)
                            .background(AvatarRingBrush)
                            .padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        UserAvatar(label, 38, showBorder = false)
                    }
                    Spacer(Modifier.width(9.dp))
                    // With fill = false the text column takes only what it needs but may shrink,
                    // so a long title ellipsizes inside the pill's 200dp cap instead of pushing
                    // the pill wider.
                    Column(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            title,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge
                        )

                        // The extras row shows only if badges is non-null and non-empty, avatarUrl
                        // is non-blank, or viewerCount is above zero. A null count counts as zero.
                        val showAccompanying = badges?.isEmpty() == false || !avatarUrl.isNullOrBlank() || (viewerCount ?: 0) > 0
                        if (showAccompanying) {
                            Row(
                                modifier = Modifier.padding(top = 2.dp, bottom = 1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                HostBadgesRow(
                                    badges,
                                    badgeSize = 19.dp,
                                )
                                if (!avatarUrl.isNullOrBlank()) {
                                    Spacer(Modifier.width(4.dp))
                                    BadgeImage(avatarUrl, size = 19.dp)
                                }
                                // Zero, negative or null counts give no LevelBadge, matching the
                                // check that shows the row.
                                val level = viewerCount?.takeIf { it > 0 }
                                if (level != null) {
                                    Spacer(Modifier.width(4.dp))
                                    LevelBadge(level)
                                }
                            }
                        }

                        // Status line
                        val statusLine = if (statusText.isNotBlank()) {
                            // A status of exactly "Live now" is swapped for defaultStatus, so that
                            // literal never shows. Any other non-blank text shows as given.
                            if (statusText == "Live now") defaultStatus else statusText
                        } else {
                            // Blank or whitespace-only status text falls back to defaultStatus, so
                            // the line is never empty unless defaultStatus is.
                            defaultStatus
                        }
                        Text(
                            statusLine,
                            color = Color.White.copy(alpha = 0.75f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    Spacer(Modifier.width(6.dp))
                }

                Spacer(Modifier.width(8.dp))
                // Tapping the indicator calls onJoin, which does nothing by default.
                LoadingIndicator(roomId = roomId, modifier = Modifier.clickable(onClick = onJoin), false)

                // When onAction is null the button and its spacer are left out, so no gap is
                // reserved.
                if (onAction != null) {
                    Spacer(Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                            .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
                            .clickable(onClick = onAction),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            ReportIcon,
                            "Report this room",
                            Modifier.size(14.dp),
                            tint = Color.White.copy(alpha = 0.85f)
                        )
                    }
                }

                if (viewers.isNotEmpty()) {
                    Spacer(Modifier.width(6.dp))
                    ViewerPicker(
                        viewers = viewers,
                        onSelect = onViewerSelected,
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    // With no viewers, this weighted spacer takes the free width so the close
                    // button stays at the right end. Otherwise ViewerPicker takes that weight.
                    Spacer(Modifier.weight(1f))
                }

                Spacer(Modifier.width(6.dp))
                IconButton(
                    onClick = onReport,
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                        .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
                }
            }

            // Only null hides the footer. An empty string still lays out the line with its
            // padding.
            if (footer != null) {
                liveCountdown(
                    text = footer,
                    modifier = Modifier.padding(start = 14.dp, bottom = 4.dp),
                )
            }
        }
    }

}
