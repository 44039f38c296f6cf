package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmeto.live.data.remote.dto.HostRewardDto
import app.cylara.RewardListContent
import app.cylara.RoomUser
import app.result.DateUtils
import app.sheet.AppBottomSheet
import app.theme.AppColors
import kotlinx.coroutines.delay

@Composable
fun RoomChat(
    lines: List<RoomChatLine>,
    onLineClick: (RoomChatLine) -> Unit = {},
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // Keep the newest line in view whenever the line count changes
    LaunchedEffect(lines.size) {
        // Guards the empty list, where the last index would be -1.
        if (lines.isNotEmpty()) {
            listState.animateScrollToItem(lines.size - 1)
        }
    }
    // Keeps the first line for each id and drops later repeats. Recomputed only when a different
    // list instance is passed.
    val distinctLines = remember(lines) { lines.distinctBy { it.id } }
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        items(distinctLines) { line ->
            RoomChatLineItem(line = line, onClick = onLineClick)
        }
    }
}

@Composable
fun LiveBadge(
    startedAt: String,
    modifier: Modifier = Modifier
) {
    val startMillis = remember(startedAt) { DateUtils.parseDate(startedAt)?.time }
    // Keyed on startedAt so a new start time resets the count to zero instead of carrying over the
    // old value.
    val elapsedSeconds = remember(startedAt) { mutableLongStateOf(0L) }
    // Restarts the ticking loop when the parsed start changes. The loop is cancelled when the
    // badge leaves composition.
    LaunchedEffect(startMillis) {
        if (startMillis == null) return@LaunchedEffect
        while (true) {
            // Integer division drops the fraction, so 61,500 ms since start shows as 61 seconds.
            elapsedSeconds.longValue = (System.currentTimeMillis() - startMillis) / 1000
            delay(1000)
        }
    }
    // Returns only after remember and LaunchedEffect have run, so an unparseable start date shows
    // nothing while the state and effect calls stay the same on every composition.
    if (startMillis == null) return

    // The dot blinks with every elapsed second
    val dotVisible = elapsedSeconds.longValue % 2 == 0L
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.38f))
            .border(1.dp, Color.White.copy(alpha = 0.18f), CircleShape)
            .padding(start = 4.dp, top = 3.dp, end = 10.dp, bottom = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(AppColors.LiveBadgeBackground)
                .padding(horizontal = 7.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = if (dotVisible) 1.0f else 0.35f))
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "LIVE",
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = DateUtils.formatDuration(elapsedSeconds.longValue),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun RoomUserSheet(
    user: RoomUser?,
    onUserChange: (RoomUser?) -> Unit,
    isFollowing: Boolean,
    isMuted: Boolean,
    isAdmin: Boolean,
    seatIndex: Int,
    onFollow: () -> Unit,
    onMessage: () -> Unit,
    onGift: () -> Unit,
    onMention: () -> Unit,
    onMute: () -> Unit,
    onKick: () -> Unit,
    onInviteToSeat: () -> Unit,
    onRemoveFromSeat: () -> Unit,
    onReport: () -> Unit,
    onBlock: (RoomUser) -> Unit,
    onViewProfile: () -> Unit,
    onCopyId: (String) -> Unit
) {
    // Remembered per onUserChange so the sheet gets the same dismiss lambda across recompositions.
    // Dismissing sets the user to null, which also hides the sheet.
    val dismiss = remember(onUserChange) { { onUserChange(null) } }
    // The sheet is shown exactly while a user is selected.
    AppBottomSheet(
        visible = user != null,
        onDismiss = dismiss
    ) {
        RoomUserSheetContent(
            onUserChange = onUserChange,
            user = user,
            onDismiss = dismiss,
            onBlock = onBlock,
            onCopyId = onCopyId,
            onViewProfile = onViewProfile,
            isFollowing = isFollowing,
            isMuted = isMuted,
            isAdmin = isAdmin,
            onFollow = onFollow,
            onMessage = onMessage,
            onGift = onGift,
            onMention = onMention,
            seatIndex = seatIndex,
            onMute = onMute,
            onKick = onKick,
            onInviteToSeat = onInviteToSeat,
            onRemoveFromSeat = onRemoveFromSeat,
            onReport = onReport
        )
    }
}

@Composable
fun HostRewardDialog(
    rewards: List<HostRewardDto>,
    onDismiss: () -> Unit
) {
    // Summed into a Long on every recomposition. An empty list gives 0, and coins of 100 and 250
    // give a title of "350".
    var totalCoins = 0L
    for (reward in rewards) {
        totalCoins += reward.coins
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "OK")
            }
        },
        icon = {
            Icon(imageVector = Icons.Filled.Star, contentDescription = null)
        },
        title = {
            Text(text = totalCoins.toString())
        },
        text = {
            RewardListContent(rewards)
        }
    )
}
