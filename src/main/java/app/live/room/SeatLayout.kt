/*
 * Builds stage tiles for seats in Jetpack Compose, either as a draggable floating column of
 * occupied seats and extra publishers or as a fixed grid numbered 1 to seatCount. Both entry
 * points first turn the seat list, the publishing ids and the local user into a list of SeatDto
 * values. They then pass each value to renderSeatContent with flags computed from the same id
 * sets. renderSeatContent picks a local or remote VideoSurface or a placeholder, and stacks a
 * label, status overlays, a name chip and an optional landing animation on top. The two helpers at
 * the top change, in place, the ArrayList that renderSeatBoard fills.
 */
package app.live.room

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.live.ui.AvatarPalette
import app.live.ui.LoadingIndicator
import coil.compose.AsyncImage
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import engine.LiveEngine
import app.theme.Gold
import video.VideoSurface
import kotlin.math.roundToInt

/**
 * Replaces the entry at index with a copy carrying userId and status "occupied", keeping its other
 * fields.
 */
fun setSeatOccupied(
    list: ArrayList<SeatDto>,
    index: Int,
    userId: Int,
) {
    // An index of -1 or one past the end changes nothing.
    if (index >= 0 && index < list.size) {
        list[index] = list[index].copy(userId = userId, status = "occupied")
    }
}

/**
 * True when any seat in the list has this userId; an empty list gives false. Each placement in
 * renderSeatBoard checks this first, so it does not seat a user who already has a slot.
 */
fun containsUserId(
    userId: Int,
    list: ArrayList<SeatDto>,
): Boolean = list.any { it.userId == userId }

/**
 * EDGE_INSET_TOP and EDGE_INSET_BOTTOM are the top and bottom content padding of the board grid;
 * SEAT_SPACING is used as the tile corner radius.
 */
private val EDGE_INSET_TOP = 74.dp
private val EDGE_INSET_BOTTOM = 190.dp
private val SEAT_SPACING = 20.dp

/**
 * Maps a seat number to a palette colour and cycles through the palette when numbers go past its
 * end.
 */
private fun seatColor(seatNumber: Int): Color {
    // Seat 1 maps to index 0, and zero and negative seat numbers also coerce to 0. With a palette
    // of 6, seat 8 gives 7 % 6 = 1.
    val index = (seatNumber - 1).coerceAtLeast(0)
    return AvatarPalette.gradientColors[index % AvatarPalette.gradientColors.size] as Color
}

/** Floating column of stage tiles for occupied seats and extra publishers. */
@Composable
fun renderSeatGrid(
    engine: LiveEngine,
    seats: List<SeatDto>,
    userById: Map<Int, SimpleUserDto> = emptyMap(),
    publishingUids: List<Int>,
    localUid: Int?,
    onSeatClick: (SeatDto) -> Unit,
    modifier: Modifier = Modifier,
    excludedUid: Int? = null,
    isPublishing: Boolean = false,
    hostUserId: Int? = null,
    draggable: Boolean = false,
    landingUid: Int? = null,
    landingImageUrl: String? = null,
    speakingUids: Set<Int> = emptySet(),
) {
    // With a known host, every occupied seat except the host's is kept, wherever it sits; without
    // one, seat 1 is dropped instead.
    val regularSeats =
        if (hostUserId != null) {
            seats.filter { it.isOccupied && it.userId != hostUserId }
        } else {
            seats.filter { it.seatNumber > 1 && it.isOccupied }
        }
    val seatUids = regularSeats.mapNotNull { it.userId }.toSet()
    // Publishers without a seat, other than excludedUid, become extra tiles. For seatUids {5, 7},
    // publishingUids [5, 9, 3] and excludedUid 3, only 9 is added.
    val pluginStreams = publishingUids.filter { it != excludedUid && it !in seatUids }
    // Each extra tile gets seatNumber -uid, so for positive ids it stays below 1 and
    // renderSeatContent labels it "Guest"; uid 9 becomes seat -9.
    val streamSeats =
        pluginStreams.map { uid ->
            SeatDto(
                seatNumber = -uid,
                userId = uid,
                status = "occupied",
            )
        }
    // The local publisher gets its own tile when it holds no seat.
    val selfTile =
        if (isPublishing && localUid != null && localUid !in seatUids) {
            // Seat number -1 also falls in the below-1 label branch, but isLocal is checked first,
            // so this tile reads "You".
            listOf(SeatDto(seatNumber = -1, userId = localUid, status = "occupied"))
        } else {
            emptyList()
        }
    // The order is fixed: the self tile first, then seated guests by ascending seat number, then
    // extra publishers in publishingUids order.
    val displaySeats = selfTile + regularSeats.sortedBy { it.seatNumber } + streamSeats
    // With nothing to show, the composable emits no layout at all, so the modifier is never
    // applied.
    if (displaySeats.isEmpty()) {
        return
    }

    // Drag offsets survive recomposition and are keyed by user id, not list position, so a dragged
    // tile keeps its offset when tiles before it come or go.
    val dragOffsets = remember { mutableStateMapOf<Int, Offset>() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        displaySeats.forEach { seat ->
            val tileUserId = seat.userId
            // A tile that was never dragged, or has no user id, sits at its column position. A
            // tile with a non-zero offset is raised to zIndex 1 so it draws above its neighbours.
            val dragOffset = tileUserId?.let { dragOffsets[it] } ?: Offset.Zero
            Box(
                modifier =
                    Modifier
                        .width(104.dp)
                        .offset { IntOffset(dragOffset.x.roundToInt(), dragOffset.y.roundToInt()) }
                        .zIndex(if (dragOffset == Offset.Zero) 0f else 1f)
                        .then(
                            if (draggable && tileUserId != null) {
                                // pointerInput is keyed on the user id, so the gesture detector
                                // restarts when the tile shows another user.
                                Modifier.pointerInput(tileUserId) {
                                    detectDragGestures { change, dragAmount ->
                                        change.consume()
                                        // Each drag event adds its delta to the stored offset, so
                                        // moves accumulate. Drags of (10, 0) and then (0, 5) leave
                                        // the tile at (10, 5). Consuming the change keeps parents
                                        // from handling the same drag.
                                        dragOffsets[tileUserId] = (dragOffsets[tileUserId] ?: Offset.Zero) + dragAmount
                                    }
                                }
                            } else {
                                Modifier
                            },
                        ),
            ) {
                val occupantUserId = seat.userId
                val isLocal = occupantUserId != null && occupantUserId == localUid
                val isRemotePublishing = occupantUserId != null && publishingUids.contains(occupantUserId)
                val isSpeaking = occupantUserId != null && speakingUids.contains(occupantUserId)
                val occupant = occupantUserId?.let { userById[it] }
                // Only the tile whose occupant equals landingUid gets the landing image; every
                // other tile passes null and shows no rise animation.
                val landing = if (landingUid != null && occupantUserId == landingUid) landingImageUrl else null

                // Arguments are positional here, so isRemotePublishing fills the isPublishing
                // parameter and the landing URL comes last.
                renderSeatContent(
                    engine,
                    seat,
                    isLocal,
                    isRemotePublishing,
                    occupant,
                    isSpeaking,
                    { onSeatClick(seat) },
                    landing,
                )
            }
        }
    }
}

/** Fixed seat grid: seats 1..seatCount, filled with the host, the local publisher and remote publishers. */
@Composable
fun renderSeatBoard(
    engine: LiveEngine,
    seats: List<SeatDto>,
    userById: Map<Int, SimpleUserDto> = emptyMap(),
    seatCount: Int,
    publishingUids: List<Int>,
    localUid: Int?,
    onSeatClick: (SeatDto) -> Unit,
    modifier: Modifier = Modifier,
    isPublishing: Boolean = false,
    hostUserId: Int? = null,
    speakingUids: Set<Int> = emptySet(),
    preferredSeatNumber: Int? = null,
) {
    // Builds one slot per number 1..seatCount, taking the first seat with that number (via
    // forDisplay) or an empty SeatDto. Seats numbered outside that range are dropped. An ArrayList
    // is used so later steps can replace entries in place.
    val slots =
        ArrayList(
            (1..seatCount).map { number ->
                seats.firstOrNull { it.seatNumber == number }?.forDisplay() ?: SeatDto(seatNumber = number)
            },
        )

    // The host takes the first seat when it is free.
    if (hostUserId != null && !containsUserId(hostUserId, slots) && !slots[0].isOccupied) {
        // slots[0] is seat 1, so this step needs seatCount of at least 1. The host is placed only
        // if it is not already seated and seat 1 is free; otherwise this step gives it no slot.
        setSeatOccupied(slots, 0, hostUserId)
    }

    // The local publisher takes the preferred seat if free, else the first free guest seat.
    if (isPublishing && localUid != null && !containsUserId(localUid, slots)) {
        // preferredIndex is null when no preference is given or when that seat is taken or absent.
        // In either case the search falls through to the first free guest seat.
        val preferredIndex =
            preferredSeatNumber?.let { number ->
                slots.indexOfFirst { it.seatNumber == number && !it.isOccupied }.takeIf { it >= 0 }
            }
        // With six seats, the host on seat 1, seat 2 occupied and a preference for 2,
        // preferredIndex is null and index is 2 (seat 3). If every guest seat is full, index is -1
        // and the local user stays off the board.
        val index = preferredIndex ?: slots.indexOfFirst { it.seatNumber > 1 && !it.isOccupied }
        if (index >= 0) {
            setSeatOccupied(slots, index, localUid)
        }
    }

    // Remaining publishers fill free guest seats in list order after the host and the local user,
    // and any beyond the free seats are not shown. A publisher id already placed above, such as
    // the local user's, is skipped by containsUserId.
    for (uid in publishingUids) {
        if (!containsUserId(uid, slots)) {
            val index = slots.indexOfFirst { it.seatNumber > 1 && !it.isOccupied }
            if (index >= 0) {
                setSeatOccupied(slots, index, uid)
            }
        }
    }

    // Up to four seats use two columns and more use three, so six seats give three columns and two
    // rows.
    val columns = if (seatCount <= 4) 2 else 3
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp, EDGE_INSET_TOP, 12.dp, EDGE_INSET_BOTTOM),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items are the slots built above, not the raw seats, so auto-placed users appear with
        // status "occupied".
        items(slots) { seat ->
            val occupantUserId = seat.userId
            renderSeatContent(
                engine,
                seat,
                isLocal = occupantUserId != null && occupantUserId == localUid,
                isPublishing = occupantUserId != null && publishingUids.contains(occupantUserId),
                occupant = occupantUserId?.let { userById[it] },
                isSpeaking = occupantUserId != null && speakingUids.contains(occupantUserId),
                onClick = { onSeatClick(seat) },
            )
        }
    }
}

@Composable
private fun renderSeatContent(
    engine: LiveEngine,
    seat: SeatDto,
    isLocal: Boolean,
    isPublishing: Boolean,
    occupant: SimpleUserDto? = null,
    isSpeaking: Boolean = false,
    onClick: () -> Unit,
    landingImageUrl: String? = null,
) {
    // Tiles with seat numbers of 1 or less all take the first palette colour through seatColor's
    // coercion.
    val accent = seatColor(seat.seatNumber)
    val highlighted = isLocal || isPublishing
    // isHost depends only on seat number 1, not on hostUserId, so the gold styling always follows
    // the first seat.
    val isHost = seat.seatNumber == 1

    // One infinite transition drives both the ring sweep and the glow pulse.
    val transition = rememberInfiniteTransition(label = "seat")
    // sweep runs from 0 to 360 once per 1400 ms while speaking and once per 3600 ms otherwise,
    // restarting at 0 each turn.
    val sweep by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(if (isSpeaking) 1400 else 3600, easing = LinearEasing)),
        label = "sweep",
    )
    // For highlighted tiles, glow pulses from 0.55 to 1 and back every 1200 ms; for other tiles
    // both ends are 0, so it stays 0.
    val glow =
        transition.animateFloat(
            initialValue = if (highlighted) 0.55f else 0f,
            targetValue = if (highlighted) 1f else 0f,
            animationSpec = infiniteRepeatable(tween(1200), RepeatMode.Reverse),
            label = "glow",
        )
    // Speaking enlarges the tile by 3% using an under-damped spring, so the size overshoots
    // slightly before settling.
    val talkScale by animateFloatAsState(
        targetValue = if (isSpeaking) 1.03f else 1f,
        animationSpec = spring(dampingRatio = 0.5f),
        label = "talkScale",
    )
    // The entry scale restarts from 0.86 whenever the seat number or occupant changes, so each new
    // occupant grows in; other recompositions do not replay it.
    val entryScale = remember { Animatable(0.86f) }
    LaunchedEffect(seat.seatNumber, seat.userId) {
        entryScale.snapTo(0.86f)
        entryScale.animateTo(1f)
    }

    val ringColors =
        if (isHost) {
            listOf(Gold, Color(0xFFFFF3C4), Gold, Color(0xFFB8860B))
        } else {
            listOf(accent, Color.White.copy(alpha = 0.9f), accent, accent.copy(alpha = 0.35f))
        }
    // Picks which ring colour starts the gradient. With four colours, a sweep of 180 gives 180 /
    // 360 * 4 = 2, and the modulo maps the end value 360 (which gives 4) back to 0.
    val rotation = (sweep / 360f * ringColors.size).toInt() % ringColors.size
    // Speaking wins over highlight, so a speaking tile gets 3.5 dp even when it is not
    // highlighted.
    val borderWidth =
        when {
            isSpeaking -> 3.5.dp
            !highlighted -> 1.dp
            else -> 2.5.dp
        }
    val borderBrush =
        if (highlighted) {
            // Rotated sweep gradient; repeating the first colour closes the ring.
            val rotated = ringColors.drop(rotation) + ringColors.take(rotation)
            // For rotation 2 the stops are c2, c3, c0, c1 and then c2 again.
            Brush.sweepGradient(rotated + ringColors[rotation])
        } else {
            Brush.verticalGradient(listOf(accent.copy(alpha = 0.35f), accent.copy(alpha = 0.12f)))
        }
    // Shadow depth follows the glow pulse. A speaking tile that is not highlighted has a glow of
    // 0, so it casts no shadow.
    val elevation =
        when {
            isSpeaking -> 22.dp * glow.value
            !highlighted -> 0.dp
            else -> 14.dp * glow.value
        }
    val shadowColor = if (isHost) Gold else accent

    // Modifier order matters here. The scale also applies to the shadow and border. The padding by
    // borderWidth keeps the content and click area inside the border. The clip radius shrinks by
    // the same width so the inner corners follow the border's curve.
    Box(
        modifier =
            Modifier
                .aspectRatio(0.78f)
                .scale(talkScale * entryScale.value)
                .shadow(
                    elevation,
                    RoundedCornerShape(SEAT_SPACING),
                    ambientColor = shadowColor,
                    spotColor = shadowColor,
                )
                .border(borderWidth, borderBrush, RoundedCornerShape(SEAT_SPACING))
                .padding(borderWidth)
                .clip(RoundedCornerShape(SEAT_SPACING - borderWidth))
                .background(
                    Brush.verticalGradient(listOf(accent.copy(alpha = 0.34f), Color.Black.copy(alpha = 0.88f))),
                )
                .clickable(onClick = onClick),
    ) {
        // The local user always shows the local surface, even when isPublishing is false. Other
        // tiles show a remote surface only while their occupant publishes, and the placeholder
        // otherwise.
        if (isLocal) {
            VideoSurface(engine, isLocal = true, modifier = Modifier.fillMaxSize())
        } else if (!isPublishing) {
            renderSeatPlaceholder(seat, accent)
        } else {
            VideoSurface(engine, seat.userId, modifier = Modifier.fillMaxSize())
        }

        Box(
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .padding(6.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color.Black.copy(alpha = 0.45f))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
        ) {
            // Label priority is: the host label for seat 1, then "You", then "Guest" for seat
            // numbers below 1, then the seat number itself.
            val label =
                if (isHost) {
                    "\uD83D\uDC51 Host"
                } else if (isLocal) {
                    "You"
                } else if (seat.seatNumber < 1) {
                    "Guest"
                } else {
                    seat.seatNumber.toString()
                }
            Text(
                text = label,
                color = if (isHost) Gold else Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // This is drawn after the video and label but before the overlays, so the camera-off layer
        // and the name chip cover it.
        if (landingImageUrl != null) {
            showRiseFlash(landingImageUrl, accent)
        }

        // Both flags are needed, so an empty seat with isVideoDisabled set shows no overlay. Later
        // children draw on top, so this layer dims the video, label and landing animation but not
        // the mute badge or name chip.
        if (seat.isVideoDisabled && seat.isOccupied) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.72f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.VideocamOff,
                    "Camera off",
                    Modifier.size(22.dp),
                    tint = Color.White.copy(alpha = 0.8f),
                )
            }
        }

        // The badge sits in the top-end corner, opposite the label, and is shown only for occupied
        // seats.
        if (seat.isMuted && seat.isOccupied) {
            Box(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.55f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.MicOff, "Muted", Modifier.size(13.dp), tint = Color.White)
            }
        }

        // The bottom shade under the name chip appears only on highlighted tiles.
        if (highlighted) {
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(46.dp)
                        .background(
                            Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))),
                        ),
            )
        }

        val occupantUserId = seat.userId
        if (occupantUserId != null) {
            // Prefers the user from userById and falls back to the user embedded in the seat.
            val user = occupant ?: seat.user
            // The local user always reads "You"; a missing or blank name shows "Guest".
            val name =
                if (isLocal) {
                    "You"
                } else if (user?.name.isNullOrBlank()) {
                    "Guest"
                } else {
                    user?.name ?: ""
                }
            // A blank username is treated as missing, so the "ID" line is left out.
            val username = user?.username?.takeIf { it.isNotBlank() }

            Column(
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(9.dp))
                        .background(Brush.horizontalGradient(listOf(accent.copy(alpha = 0.9f), Color.Transparent)))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                Text(
                    text = name,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
                if (username != null) {
                    Text(
                        text = "ID $username",
                        color = Color.White.copy(alpha = 0.78f),
                        fontSize = 8.sp,
                        lineHeight = 10.sp,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

@Composable
private fun renderSeatPlaceholder(
    seat: SeatDto,
    color: Color,
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Occupied is checked before locked and requested, so an occupied seat shows its avatar
        // and "Camera off" whatever its other flags say.
        if (seat.isOccupied) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val avatarUrl = seat.user?.avatar
                LoadingIndicator(
                    avatarUrl,
                    48,
                    showAvatarRingWhenActive = true,
                    vipFrame = seat.user?.vipFrame,
                )
                Spacer(Modifier.height(6.dp))
                // Occupied seat without a video stream
                Text(
                    text = "Camera off",
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        } else if (seat.isLocked) {
            renderSeatStatus(Icons.Filled.Lock, "Locked", color)
        } else if (seat.isRequested) {
            renderSeatStatus(Icons.Filled.HourglassTop, "Pending", color)
        } else {
            renderSeatStatus(Icons.Filled.Add, "Open seat", color)
        }
    }
}

@Composable
private fun renderSeatStatus(
    icon: ImageVector,
    text: String,
    color: Color,
) {
    // Shared layout for empty-seat states: a tinted circle holding the icon above a caption. The
    // same text is also the icon's content description.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier =
                Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.22f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, text, Modifier.size(20.dp), tint = Color.White.copy(alpha = 0.85f))
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * The BoxScope receiver supplies matchParentSize and align, so this can only be called inside the
 * tile's Box.
 */
@Composable
private fun BoxScope.showRiseFlash(
    imageUrl: String,
    color: Color,
) {
    val transition = rememberInfiniteTransition(label = "landing")
    // rise goes linearly from 0 to 1 every 1400 ms, then jumps back to 0.
    val rise =
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(1400, easing = LinearEasing)),
            label = "rise",
        )
    // flash swings between 0.35 and 0.75 every 500 ms; after halving, the glow alpha ranges from
    // 0.175 to 0.375.
    val flash =
        transition.animateFloat(
            initialValue = 0.35f,
            targetValue = 0.75f,
            animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse),
            label = "flash",
        )

    // The radial glow fills the tile behind the image. For the image, rise 0 gives 26 dp,
    // unshifted and opaque, while rise 0.5 gives 32 dp, lifted 19 dp and at half alpha.
    Box(
        Modifier
            .matchParentSize()
            .background(
                Brush.radialGradient(listOf(color.copy(alpha = flash.value * 0.5f), Color.Transparent)),
            ),
    )
    // The image rises, grows and fades out over each cycle.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 18.dp)
                .size((rise.value * 12 + 26).dp)
                .offset(y = (-(rise.value * 38)).dp)
                .alpha(1f - rise.value),
        contentScale = ContentScale.Fit,
    )
}
