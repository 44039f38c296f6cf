/*
 * Renders the audio-room listing UI in Jetpack Compose: room cards, promotional banners, section
 * headers and the screen that hosts them. AudioRoomsScreen collects PartyViewModel state, wires
 * pull-to-refresh to the view model, and passes the state and navigation callbacks to
 * ScreenContent, with a floating create button drawn on top. CylaRaCard and LiveRoomCard each
 * draw one CylaRaDto. Both count occupied seats as seats whose userId is non-null and hand the
 * overlapping occupant avatars to SeatAvatars. EqualizerBars supplies the looping bar animation,
 * reused at several sizes, and borderBrush is the gradient shared by banners, rings and round
 * buttons. No composable here keeps state beyond its animations; taps go out only through the
 * onClick callbacks.
 */
package app.live.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.host.ui.UiUtils
import app.live.ui.LoadingIndicator
import app.live.ui.formatCount
import app.theme.ThemeColors
import com.evmeto.live.data.remote.dto.CylaRaDto
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Mic

// Diagonal gradient shared by the party banner, avatar rings and round buttons.
val borderBrush = Brush.linearGradient(
        listOf<Color>(
                ThemeColors.tertiary,
                ThemeColors.primary,
                ThemeColors.secondary
        ),
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f)
)

/**
 * Draws a row of vertical bars whose heights loop between a quarter and the whole row height,
 * pinned to the bottom so they grow upward. height and barWidth are plain floats read as dp. The
 * gap between bars is 0.7 × barWidth, so the default 5 bars of 5dp sit 3.5dp apart in a 34dp-tall
 * row. A bars value of zero or less draws an empty row.
 */
@Composable
fun EqualizerBars(
        modifier: Modifier = Modifier,
        color: Color = Color.White,
        bars: Int = 5,
        barWidth: Float = 5f,
        height: Float = 34f,
) {
    // A single infinite transition owns every bar's animation and keeps running for as long as
    // this composable stays in the composition.
    val inf = rememberInfiniteTransition(label = "eq")

    Row(
        modifier = modifier.height(height.dp),
        horizontalArrangement = Arrangement.spacedBy((0.7f * barWidth).dp),
        verticalAlignment = Alignment.Bottom
        ) {
        // One animateFloat call is made per bar. With RepeatMode.Reverse each bar rises from 0.25
        // to 1 and falls back. Bar 0 takes 420ms per leg and bar 4 takes 420 + 4 × 110 = 860ms.
        for (i in 0 until bars) {
            // Each bar gets a slightly longer period so the bars drift out of sync.
            val h by inf.animateFloat(
                    initialValue = 0.25f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 420 + i * 110, easing = LinearEasing),
                            repeatMode = RepeatMode.Reverse
                    ),
                    label = "eqBar$i"
            )

            // fillMaxHeight(h) sizes the bar as a fraction of the row height, so at 34dp the
            // shortest frame is 8.5dp. A corner radius of half the bar width rounds both ends
            // fully.
            Box(
                    modifier = Modifier
                            .width(barWidth.dp)
                            .fillMaxHeight(h)
                            .clip(RoundedCornerShape((barWidth / 2).dp))
                            .background(color)
            )
        }
    }
}


/**
 * Draws a full-width gradient card for one room: host avatar, title, host name with VIP badge, an
 * optional category chip, occupant avatars, listener and seat counts, and a Join pill. The whole
 * card and the pill both call the same onClick.
 */
@Composable
fun CylaRaCard(
        dto: CylaRaDto,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
) {
    // Occupied seats are entries with a non-null userId. The count is shown against maxSeats, a
    // separate dto field, so 3 filled entries in a room with maxSeats 8 reads 3/8.
    val seatsTaken = dto.seats.count {
        it.userId != null
    }
    val shape = RoundedCornerShape(24.dp)
    var modifier2 = modifier.fillMaxWidth()
    // With no start or end given, linearGradient spans from the top-left corner to the
    // bottom-right, so these three stops run diagonally across the card.
    val colors2 = listOf(
            Color(4280554069L),
            ThemeColors.tertiary,
            ThemeColors.primary
    )

    // shadow comes before clip, so the shadow is drawn around the rounded outline rather than cut
    // off. clickable comes after clip, so the ripple stays inside the rounded corners.
    Box(
            modifier = modifier2
                    .shadow(8.dp, shape)
                    .clip(shape)
                    .background(
                            brush = Brush.linearGradient(
                                    colors = colors2
                            )
                    )
                    .clickable(
                            onClick = onClick
                    )
    ) {


        // Declared before the Column, so where the two overlap the text paints over the bars.
        EqualizerBars(
                modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                                top = 14.dp,
                                end = 16.dp
                        ),
                color = ThemeColors.secondary,
                bars = 4,
                barWidth = 4f,
                height = 20f
        )

        Column(
                modifier = Modifier.padding(16.dp)
        ) {


            Row(verticalAlignment = Alignment.CenterVertically) {
                val host = dto.host
                // The avatar falls back to the room cover when there is no host or the host has no
                // avatar.
                val avatar = host?.avatar ?: dto.coverImage

                // The sweep gradient repeats primary at the end so the colours wrap without a
                // seam. The 3dp padding leaves a gradient ring, and 68 − 2 × 3 = 62 matches the
                // sizeDp passed to LoadingIndicator.
                Box(
                        modifier = Modifier
                                .size(68.dp)
                                .clip(CircleShape)
                                .background(
                                        brush = Brush.sweepGradient(
                                                listOf(
                                                        ThemeColors.primary,
                                                        ThemeColors.secondary,
                                                        ThemeColors.highlight,
                                                        ThemeColors.primary
                                                )
                                        )
                                )
                                .padding(3.dp)
                ) {
                    LoadingIndicator(
                            imageUrl = avatar,
                            sizeDp = 62f,
                            showBorder = false,
                            vipFrameUrl = host?.vipFrame
                    )
                }

                Spacer(modifier = Modifier.width(12.dp))

                // weight(1f) lets this column fill the width left after the avatar. The 30dp end
                // padding keeps the title and host name clear of the equalizer in the top-end
                // corner.
                Column(modifier = Modifier.weight(1f).padding(end = 30.dp)) {
                    Text(
                            text = dto.title,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f, fill = false) lets a long name shrink and ellipsize so the
                        // badge after it stays visible, while a short name keeps its natural width
                        // with the badge right beside it.
                        Text(
                                text = host?.name ?: "",
                                modifier = Modifier.weight(1f, fill = false),
                                color = Color.White.copy(alpha = 0.8f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                        )

                        UiUtils.vipBadge(
                                badge = host?.vipBadge,
                                fontSizeSp = 12f,
                                modifier = Modifier.padding(start = 4.dp)
                        )
                    }

                    // The chip and the spacer above it appear only when both the category and its
                    // name are non-null.
                    dto.category?.name?.let { category ->
                        Spacer(modifier = Modifier.height(5.dp))

                        Text(
                                text = "#$category",
                                modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color.White.copy(alpha = 0.18f))
                                        .padding(horizontal = 8.dp, vertical = 2.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(14.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Occupant avatars use the default cap of five, and their rings are white to match
                // the card's text.
                SeatAvatars(
                        dto = dto,
                        color = Color.White
                )

                // A weighted spacer pushes the counts and the Join pill to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                // The seat figure uses seatsTaken, not the number of avatars drawn, so it counts
                // every occupied seat even when SeatAvatars caps the avatars.
                Text(
                        text = "\uD83C\uDFA7 " + formatCount(
                                dto.listenerCount
                        ) + " · 💺 " + seatsTaken + "/" + dto.maxSeats,
                        color = Color.White.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.labelSmall
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The pill has its own clickable with the same onClick. A tap on it is handled
                // here rather than by the card's clickable.
                Text(
                        text = "Join now",
                        modifier = Modifier
                                .clip(CircleShape)
                                .background(Color.White)
                                .clickable(onClick = onClick)
                                .padding(horizontal = 14.dp, vertical = 7.dp),
                        color = ThemeColors.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * Draws a full-width upsell row with a crown, two lines of text and an Unlock pill. The whole row
 * is one tap target, so the pill has no handler of its own.
 */
@Composable
fun VipBanner(onClick: () -> Unit) {
    val shape = RoundedCornerShape(22.dp)

    // Modifier order sets the layout. The first padding is the outer margin, background and border
    // share the same clipped shape, and the final 14dp padding sits inside the clickable area, so
    // taps near the edge still register.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(shape)
                    .background(MaterialTheme.colorScheme.surface)
                    .border(
                            1.5.dp,
                            Brush.horizontalGradient(
                                    listOf(
                                            ThemeColors.highlight,
                                            ThemeColors.secondary,
                                            ThemeColors.primary
                                    )
                            ),
                            shape
                    )
                    .clickable(onClick = onClick)
                    .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
                text = "👑",
                fontSize = 34.sp
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column(modifier = Modifier.weight(1f)) {
            Text(
                    text = "Go VIP",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
            )

            Text(
                    text = "More gifts, more visibility, more fun!",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        Text(
                text = "Unlock ›",
                modifier = Modifier
                        .clip(CircleShape)
                        .background(
                                Brush.horizontalGradient(
                                        listOf(ThemeColors.secondary, ThemeColors.highlight)
                                )
                        )
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
        )
    }
}


/**
 * Draws the party promo banner on borderBrush, with decorative circles and a large equalizer. Only
 * the Start a room pill reacts to taps, not the banner around it.
 */
@Composable
fun AudioPartyBanner(onClick: () -> Unit) {
    val shape = RoundedCornerShape(26.dp)

    Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .shadow(8.dp, shape)
                    .clip(shape)
                    .background(borderBrush)
    ) {
        // The offset pushes this 170dp circle 40dp right and 50dp up past the top-end corner. The
        // parent's clip cuts off the overflow, so only an arc shows.
        Box(
                modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(40.dp, (-50).dp)
                        .size(170.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.12f))
        )

        // The same treatment at the bottom-start corner: shifted 30dp left and 40dp down, and
        // tinted with highlight.
        Box(
                modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset((-30).dp, 40.dp)
                        .size(110.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.highlight.copy(alpha = 0.18f))
        )

        // Six 7dp bars with 4.9dp gaps make the equalizer about 66.5dp wide and 64dp tall, centred
        // on the right edge.
        EqualizerBars(
                modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 22.dp),
                color = Color.White.copy(alpha = 0.85f),
                bars = 6,
                barWidth = 7f,
                height = 64f
        )

        // Declared last, the text column is drawn above the circles and the equalizer.
        Column(modifier = Modifier.padding(18.dp)) {
            Text(
                    text = "AUDIO PARTY",
                    color = Color.White.copy(alpha = 0.85f),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.5.sp,
                    style = MaterialTheme.typography.labelSmall
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                    text = "Talk, sing &\nchill together 🎙️",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 26.sp,
                    style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(12.dp))

            // clickable sits after clip so the ripple follows the pill's round shape. The padding
            // after it keeps the whole pill tappable.
            Row(
                    modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickable(onClick = onClick)
                            .padding(horizontal = 16.dp, vertical = 9.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                        imageVector = Icons.Filled.Mic,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.primary
                )

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                        text = "Start a room",
                        color = ThemeColors.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}


/**
 * Draws a compact list row for one room: a framed host avatar with an animated badge, title, host
 * name and badge, optional occupant avatars with counts, and a round join button. The row and the
 * button both call onClick.
 */
@Composable
fun LiveRoomCard(
        dto: CylaRaDto,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
) {
    // Uses the same occupied-seat rule as CylaRaCard: seats with a non-null userId.
    val seatsTaken = dto.seats.count {
        it.userId != null
    }

    // Two backgrounds stack here. An opaque theme surface is drawn first, then a faint
    // primary-to-secondary gradient over it, so the tint follows the current theme's surface.
    Row(
            modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(22.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .background(
                            Brush.horizontalGradient(
                                    listOf(
                                            ThemeColors.primary.copy(alpha = 0.07f),
                                            ThemeColors.secondary.copy(alpha = 0.04f)
                                    )
                            )
                    )
                    .clickable(onClick = onClick)
                    .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            val host = dto.host

            // Clip, gradient, 2.5dp padding and then an inner clip with a smaller radius produce a
            // 2.5dp gradient frame. 60 − 2 × 2.5 = 55 matches the sizeDp used below.
            Box(
                    modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(borderBrush)
                            .padding(2.5.dp)
                            .clip(RoundedCornerShape(16.dp))
            ) {
                // Falls back to the room cover when the host or the host's avatar is missing.
                LoadingIndicator(imageUrl = host?.avatar ?: dto.coverImage, sizeDp = 55f, showBorder = false)
            }

            // Small "live" badge hanging below the avatar.
            Box(
                    modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = 6.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.liveBadge)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                // Three 2dp bars in an 8dp-tall row fit inside the badge's padding. The badge's
                // 6dp offset moves only where it is drawn, so the avatar box keeps its measured
                // size.
                EqualizerBars(
                        color = Color.White,
                        bars = 3,
                        barWidth = 2f,
                        height = 8f
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(modifier = Modifier.weight(1f)) {
            val host = dto.host

            Text(
                    text = dto.title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
            )

            // Same shrink-and-ellipsize layout as the host row in CylaRaCard, but in theme
            // colours.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                        text = host?.name ?: "",
                        modifier = Modifier.weight(1f, fill = false),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                )

                UiUtils.vipBadge(
                        badge = host?.vipBadge,
                        fontSizeSp = 12f,
                        modifier = Modifier.padding(start = 4.dp)
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Occupant avatars are composed only when at least one seat is taken, capped at
                // four. Their ring colour is the card surface, so the overlapping rings blend into
                // the card.
                if (seatsTaken > 0) {
                    SeatAvatars(
                            dto = dto,
                            color = MaterialTheme.colorScheme.surface,
                            maxShown = 4
                    )
                }

                // The counts use seatsTaken and maxSeats, so they show every occupied seat
                // whatever the avatar cap.
                Text(
                        text = "\uD83C\uDFA7 " + formatCount(
                                dto.listenerCount
                        ) + "  💺 " + seatsTaken + "/" + dto.maxSeats,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // A 40dp round join button with its own clickable. Taps here go to this handler rather
        // than the row's, though both call the same onClick. shadow precedes clip so the shadow
        // shows outside the circle.
        Box(
                modifier = Modifier
                        .size(40.dp)
                        .shadow(4.dp, CircleShape)
                        .clip(CircleShape)
                        .background(borderBrush)
                        .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
        ) {
            Icon(
                    imageVector = Icons.AutoMirrored.Filled.Login,
                    contentDescription = "Join",
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
            )
        }
    }
}


/**
 * Hosts the room list screen. It observes PartyViewModel.state, shows the pull-to-refresh
 * indicator while refreshing is true, calls refresh on pull, and passes the state and callbacks to
 * ScreenContent. A floating New room button overlays the content and calls onCreateRoom, the same
 * callback ScreenContent receives. The view model defaults to one supplied by hiltViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioRoomsScreen(
        onOpenRoom: (CylaRaDto) -> Unit,
        onCreateRoom: () -> Unit,
        onVipClick: () -> Unit = {},
        viewModel: PartyViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this screen on each new state. st is the latest snapshot, read by
    // both the refresh box and ScreenContent.
    val st by viewModel.state.collectAsState()
    // The outer Box lets the floating button overlay the refreshable content. The button is
    // declared after PullToRefreshBox, so it is drawn on top and stays fixed while the content is
    // pulled.
    Box(modifier = Modifier.fillMaxSize()) {
        PullToRefreshBox(
                isRefreshing = st.refreshing,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize()
        ) {
            ScreenContent(
                    onCreateRoom = onCreateRoom,
                    st = st,
                    viewModel = viewModel,
                    onOpenRoom = onOpenRoom,
                    onVipClick = onVipClick
            )
        }

        // Floating "New room" button.
        Row(
                modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 18.dp, bottom = 22.dp)
                        .shadow(10.dp, CircleShape)
                        .clip(CircleShape)
                        .background(borderBrush)
                        .clickable(onClick = onCreateRoom)
                        .padding(horizontal = 18.dp, vertical = 13.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
            )

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                    text = "New room",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Draws a bold section title with an optional count chip in the primary colour.
 */
@Composable
fun SectionHeader(title: String, count: Int?) {

    val horizontalPadding = 18.dp

    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
        )

        // A null count hides the chip and its spacer, while zero still shows a chip reading 0.
        if (count != null) {
            Spacer(modifier = Modifier.width(8.dp))

            Text(
                    text = count.toString(),
                    modifier = Modifier
                            .clip(CircleShape)
                            .background(ThemeColors.primary.copy(alpha = 0.12f))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = ThemeColors.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Draws up to maxShown occupied-seat avatars overlapping left to right, each ringed in color,
 * followed by a +N label when more seats are taken.
 */
@Composable
fun SeatAvatars(dto: CylaRaDto, color: Color, maxShown: Int = 5) {

    // Occupied seats keep their order from dto.seats, and only the first maxShown get an avatar.
    // take throws IllegalArgumentException for a negative count, so maxShown must be zero or more.
    val takenSeats = dto.seats.filter { it.userId != null }
    val shownSeats = takenSeats.take(maxShown)

    // The offsets move only where each avatar is drawn. The Row still measures 26dp for every
    // shown avatar.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Avatars overlap each other by 8dp.
        shownSeats.forEachIndexed { idx, seatDto ->
            Box(
                    modifier = Modifier
                            .offset(x = (-8 * idx).dp)
                            .size(26.dp)
                            .clip(CircleShape)
                            .background(color)
                            .padding(2.dp)
            ) {
                // The 2dp padding inside the 26dp circle leaves a ring in color around the 22dp
                // image.
                LoadingIndicator(imageUrl = seatDto.user?.avatar, sizeDp = 22f, showBorder = false)
            }
        }

        // With 7 occupied seats and maxShown 5, five avatars are drawn at offsets 0 to −32dp, and
        // the label reads +2, shifted by −8 × 5 + 4 = −36dp.
        if (takenSeats.size > maxShown) {
            Text(
                    text = "+" + (takenSeats.size - maxShown),
                    modifier = Modifier.offset(x = (-8 * shownSeats.size + 4).dp),
                    color = if (color == MaterialTheme.colorScheme.surface) MaterialTheme.colorScheme.onSurfaceVariant else color,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
