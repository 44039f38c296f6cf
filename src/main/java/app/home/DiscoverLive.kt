/*
 * Renders the home discover feed in Compose: HomeScreen collects the view model's UI state and
 * hands it to HomeBody, which lays out the tab card, a horizontal banner strip and the live room
 * rows inside a pull-to-refresh container. User actions travel back up as callbacks: tab picks,
 * refreshes and the last visible list index go to the view model, while room and banner taps go to
 * the lambdas passed to HomeScreen. Paging is driven by the view model reacting to that reported
 * index, not by the list itself. A popup dialog is drawn over the feed as long as the state holds
 * one.
 */
package app.home

import androidx.compose.animation.animateColorAsState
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.format.formatCount
import app.live.ui.LoadingIndicator
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import coil.compose.AsyncImage
import com.evmeto.live.data.remote.dto.BannerDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.remote.api.HomeTab
import app.theme.AccentPrimary
import app.theme.AccentSecondary
import app.theme.AccentTertiary
import app.theme.LiveIndicator

/**
 * The tab pills are drawn from this list, so its order is their left-to-right order, and only
 * these tabs appear however many HomeTab values exist.
 */
private val discoverTabs = listOf(
    HomeTab.FOLLOWING,
    HomeTab.EXPLORE,
    HomeTab.NEW,
)

/**
 * Home/Discover screen.
 *
 * Pull-to-refresh feed; shows the popup from the home response whenever one
 * is present.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onOpenRoom: (String) -> Unit,
    onOpenProfile: (String) -> Unit,
    onBannerAction: (String?) -> Unit,
    viewModel: HomeViewModel = viewModel(),
) {
    // Each new state the view model emits recomposes the screen with fresh values for the feed,
    // the refresh indicator and the popup.
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()

    // Reports the last visible feed item so the view model can page in more content.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the computed index changes, not on every scroll frame. The
        // index is a LazyColumn index, not a room index: the tab card is item 0 and the banner
        // row, when present, is item 1, so with banners the third room is index 4. An empty layout
        // reports 0.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisible -> viewModel.onLastVisibleItemChanged(lastVisible) }
    }

    // The refresh spinner follows state.isRefreshing, so it keeps showing until the view model
    // clears that flag, not merely until the gesture ends.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = viewModel::refresh,
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
    ) {
        HomeBody(
            state = state,
            listState = listState,
            onTabSelected = viewModel::selectTab,
            onRefresh = viewModel::refresh,
            onLiveRoomClick = onOpenRoom,
            onBannerClick = onBannerAction,
        )
    }

    // Copying the property into a local lets the null check smart-cast it to a non-null popup.
    val popup = state.popup
    if (popup != null) {
        // The dialog is shown on every composition while state.popup is non-null, so it only goes
        // away once dismissPopup clears it. The action handler dismisses first and then forwards
        // the action URL, so the popup does not remain over whatever that action opens.
        HomePopupDialog(
            popup = popup,
            onActionClick = { ctaUrl ->
                viewModel.dismissPopup()
                onBannerAction(ctaUrl)
            },
            onDismiss = viewModel::dismissPopup,
        )
    }
}

@Composable
private fun TabBar(
    selected: HomeTab,
    onSelect: (HomeTab) -> Unit,
) {
    // The live dot fades between 0.4 and full opacity over 700 ms each way, so one full pulse
    // takes 1.4 s and repeats forever.
    val liveTransition = rememberInfiniteTransition(label = "discoverLive")
    val dotAlpha by liveTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 700), RepeatMode.Reverse),
        label = "discoverLiveGlow",
    )
    // The same gradient draws the card's border and the selected pill's background, so both stay
    // in the same colours.
    val accentBrush = Brush.linearGradient(listOf(AccentTertiary, AccentPrimary, AccentSecondary))

    // Order matters: the outer 4dp padding sits outside the shadow, the shadow is drawn before the
    // clip so it stays visible outside the rounded card, and the final 14dp padding insets the
    // content inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .shadow(6.dp, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.5.dp, accentBrush, RoundedCornerShape(24.dp))
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Taking the remaining width here pushes the LIVE badge to the right edge of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Discover who's live",
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.titleLarge.copy(
                        brush = Brush.horizontalGradient(listOf(AccentTertiary, AccentPrimary, AccentSecondary)),
                    ),
                )
                Text(
                    text = "Jump into a room and say hi \ud83d\udc4b",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(LiveIndicator)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot reuses the pulsing alpha from above, so only the dot blinks while the
                // badge behind it stays solid.
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .alpha(dotAlpha)
                        .clip(CircleShape)
                        .background(Color.White),
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = "LIVE",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pill gets weight 1, so the three tabs split the row width equally.
            discoverTabs.forEach { tab ->
                val isSelected = tab == selected
                // The animation is remembered per position in the forEach, which stays stable
                // because the tab list is fixed; the label fades between white and the muted
                // colour when the selection changes.
                val labelColor by animateColorAsState(
                    targetValue = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                    label = "tabLabel",
                )
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .then(
                            if (isSelected) {
                                Modifier.background(accentBrush)
                            } else {
                                Modifier
                                    .background(AccentPrimary.copy(alpha = 0.06f))
                                    .border(1.dp, AccentPrimary.copy(alpha = 0.18f), CircleShape)
                            },
                        )
                        .clickable { onSelect(tab) }
                        .padding(vertical = 9.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = when (tab) {
                            HomeTab.FOLLOWING -> "❤️"
                            HomeTab.EXPLORE -> "✨"
                            HomeTab.NEW -> "💋"
                            else -> "📍"
                        },
                        fontSize = 12.sp,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = tab.label,
                        color = labelColor,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

@Composable
private fun SectionHeader(
    title: String,
    onClick: () -> Unit,
) {
    val dotTransition = rememberInfiniteTransition(label = "liveDot")
    val dotAlpha by dotTransition.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "liveDotAlpha",
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(9.dp)
                .alpha(dotAlpha)
                .clip(CircleShape)
                .background(LiveIndicator),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Brush.horizontalGradient(listOf(AccentPrimary, AccentSecondary)))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "See all",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.width(3.dp))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = Color.White,
            )
        }
    }
}

/**
 * The feed inside the pull-to-refresh box: the tab card, the banners, then the rooms of the
 * selected tab with their loading, error and empty states, and a spinner while the next page
 * loads. A room is reported by its id, a banner by its action value.
 */
@Composable
private fun HomeBody(
    state: HomeUiState,
    listState: LazyListState,
    onTabSelected: (HomeTab) -> Unit,
    onRefresh: () -> Unit,
    onLiveRoomClick: (String) -> Unit,
    onBannerClick: (String?) -> Unit,
) {
    // Any entry in state.banners that is not a BannerDto is dropped here before layout.
    val banners = state.banners.filterIsInstance<BannerDto>()
    // Read into a local so the null check in the when below can smart-cast it for ErrorState.
    val error = state.error
    // The 110dp bottom padding leaves empty space below the last item once the list is scrolled to
    // its end.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 110.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The tab card is always the first list item, which keeps the index reported by HomeScreen
        // offset by at least one from the room positions.
        item { TabBar(selected = state.tab, onSelect = onTabSelected) }
        // The banner row exists only when there are banners, so rooms start at index 2 with
        // banners and index 1 without.
        if (banners.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Keys in a lazy list must be unique, so two banners with the same id would
                    // make composition throw.
                    items(banners, key = { it.id }) { banner ->
                        AsyncImage(
                            model = banner.image,
                            contentDescription = banner.title,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .width(300.dp)
                                .height(120.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .clickable { onBannerClick(banner.actionValue) },
                        )
                    }
                }
            }
        }
        when {
            // Branches are checked in order and each full-screen state needs an empty room list.
            // For example, loading with five rooms already present falls to the else branch and
            // keeps showing them. An error likewise only replaces the feed when there is nothing
            // to show.
            state.loading && state.rooms.isEmpty() -> item { LoadingIndicator(Modifier.height(200.dp)) }
            error != null && state.rooms.isEmpty() -> item { ErrorState(error, onRefresh) }
            // Reached when not loading, with no error and no rooms.
            state.rooms.isEmpty() -> item {
                EmptyState(Icons.Filled.Videocam, "No one is live right now", "Pull down to refresh.")
            }
            else -> items(state.rooms, key = { it.id }) { room ->
                LiveRoomRow(room) { onLiveRoomClick(room.id.toString()) }
            }
        }
        // The paging spinner is added after whichever branch ran above, so it can also appear
        // below the empty or error state.
        if (state.loadingMore) {
            item { LoadingIndicator(Modifier.height(64.dp)) }
        }
    }
}

/** One live room of the feed: cover, title, host name and viewer count; the whole row is tappable. */
@Composable
internal fun LiveRoomRow(room: LiveRoomDto, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the room cover and falls back to the host's avatar when the room has none. The
        // tinted background fills the 64dp square behind the image.
        AsyncImage(
            model = room.coverImage ?: room.host?.avatar,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(14.dp)).background(LiveIndicator.copy(alpha = 0.15f)),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Long titles are cut to one line with an ellipsis, so every row keeps the same
            // height.
            Text(
                room.title,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // Shows an empty string when there is no host or the host has no name, so the two-line
            // layout is kept.
            Text(
                room.host?.name ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The viewer count is widened to Long for formatCount and prefixed with a fixed symbol and
        // a space.
        Text(
            "\ud83d\udc41 " + formatCount(room.viewerCount.toLong()),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
