package app.live.room

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SeatDto

private val ScreenPadding = 78.dp

private val PlaceholderItems = listOf(
    "nudity" to "Nudity",
    "sexual_content" to "Sexual content",
    "harassment" to "Harassment",
    "hate" to "Hate speech",
    "violence" to "Violence",
    "scam" to "Scam",
    "minor_safety" to "Minor safety",
    "other" to "Something else",
)

// Matches http and https links in plain text.
private val DefaultSheetState = Regex("https?://[^\\s]+")

private val DefaultTextStyle =
    Brush.linearGradient(
        listOf(
            Color(0xFF5B2DEB),
            Color(0xFFFF1F8E),
            Color(0xFFFF6A1F),
            Color(0xFFFFC21A),
        )
    )

// The first color is repeated at the end so the sweep closes without a seam.
private val DefaultShape =
    Brush.sweepGradient(
        listOf(
            Color(0xFF5B2DEB),
            Color(0xFFFF1F8E),
            Color(0xFFFF6A1F),
            Color(0xFFFFC21A),
            Color(0xFF5B2DEB),
        )
    )

private val EmptyItems = listOf(
    "😊",
    "😂",
    "😍",
    "🔥",
    "👏",
    "🎉",
    "😮",
    "😢",
    "👍",
    "🙌",
    "🌹",
    "💖",
    "👑",
    "⭐",
    "🎯",
    "💯",
    "🤩",
    "😎",
    "🤗",
    "👋",
)

private fun updateSeat(
    viewModel: LiveRoomViewModel,
    force: Boolean,
    uiState: State<LiveRoomUiState>,
    seatState: MutableState<SeatDto>,
    dto: SeatDto,
) {
    val userId = dto.userId
    // The null check keeps a seat with no user from counting as this user's when myUserId is also
    // null.
    val isMine = userId != null && userId == uiState.value.myUserId
    // A mic update goes out only for a seat taken by someone else, never for an empty seat or this
    // user's own.
    if (userId != null && !isMine) {
        val user = dto.user
        // A null or blank name falls back to the seat number, e.g. "Seat 3".
        val name = user?.name?.takeIf { it.isNotBlank() } ?: "Seat ${dto.seatNumber}"
        val avatarUser = dto.user
        val avatar = avatarUser?.avatar
        val frameUser = dto.user
        val vipFrame = frameUser?.vipFrame
        // Seat number 1 is treated as the host seat.
        val isHost = dto.seatNumber == 1

        viewModel.handleMicUpdate(
            PeekUser(
                userId = userId,
                name = name,
                avatar = avatar,
                frame = vipFrame,
                isHost = isHost,
            )
        )
    }

    // The seat is overwritten only when forced, when this user is on stage, when the seat is this
    // user's, or when it is empty. Otherwise another user's occupied seat leaves the current value
    // in place, though the mic update above still runs.
    if (force || uiState.value.onStage || isMine || !dto.isOccupied) {
        seatState.value = dto
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun participantsSheet(
    participants: List<ParticipantDto>,
    pinnedUserId: Int?,
    markedUserId: Int?,
    onDismiss: () -> Unit,
    onOpen: (Int?) -> Unit
) {
    val roleMap = mapOf(
        "host" to 0,
        "moderator" to 1,
        "guest" to 2,
        "viewer" to 3
    )
    // One entry per user, ordered by the pinned user first and then by role.
    val sorted = remember(participants, pinnedUserId) {
        // The first entry for each userId is kept and later ones are dropped. The LazyColumn below
        // keys rows by userId, and duplicate keys there throw.
        val map = mutableSetOf<Int>()
        val list = mutableListOf<ParticipantDto>()
        for (item in participants) {
            if (map.add(item.userId)) {
                list.add(item)
            }
        }
        // sortedWith is stable, so users with the same rank keep their incoming order. A role
        // missing from roleMap ranks 4, after "viewer".
        list.sortedWith(
            compareBy<ParticipantDto> { participantDto: ParticipantDto ->
                if (participantDto.userId == pinnedUserId) 0 else 1
            }.thenBy { participantDto: ParticipantDto ->
                roleMap[participantDto.liveRole] ?: roleMap.size
            }
        )
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn(contentPadding = PaddingValues(bottom = 32.dp)) {
            items(items = sorted, key = { it.userId }) { participant ->
                Text(
                    text = participant.name.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOpen(participant.userId) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    fontWeight = if (participant.userId == pinnedUserId || participant.userId == markedUserId) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                )
            }
        }
    }
}

@Composable
private fun facePulseWarning(
    count: Int,
    modifier: Modifier = Modifier
) {
    // Alpha runs from 0.85 to 1.0 in 600 ms and back again, so one full pulse takes 1200 ms.
    val alpha =
        rememberInfiniteTransition(label = "facePulse")
            .animateFloat(
                initialValue = 0.85f,
                targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "facePulseAlpha",
            )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFD32F2F).copy(alpha = alpha.value))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "⚠️",
            fontSize = 26.sp
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1.0f)
        ) {
            Text(
                text = "Show your face on camera",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = "Your live will be closed and you'll be blocked from going live for 24 hours.",
                color = Color.White.copy(alpha = 0.92f),
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.22f)),
            contentAlignment = Alignment.Center,
        ) {
            // The count is shown as given with an "s" suffix, so 5 reads "5s".
            Text(
                text = "${count}s",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Composable
private fun animatedOverlay(
    loader: InitialLoader?,
    onUserClick: (InitialLoader) -> Unit,
    onLike: () -> Unit,
    onShown: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on loader, so onShown runs once for each new non-null loader. A change to null never
    // calls it.
    LaunchedEffect(loader) {
        if (loader != null) {
            onShown()
        }
    }
    AnimatedVisibility(
        visible = loader != null,
        modifier = modifier,
        enter = slideInVertically(animationSpec = spring(dampingRatio = 0.5f)) { it } +
            fadeIn() +
            scaleIn(initialScale = 0.85f),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        // AnimatedVisibility keeps the content composed while the exit runs, and by then loader is
        // already null. This check skips the row in that state and smart-casts loader for the
        // click handler.
        if (loader != null) {
            Row(
                modifier = Modifier.clickable { onUserClick(loader) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onLike) {
                    Text("Like")
                }
            }
        }
    }
}
