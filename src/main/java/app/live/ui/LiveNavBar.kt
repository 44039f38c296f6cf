/*
 * Draws a bottom navigation bar with a round action button that overlaps its top edge. LiveNavBar
 * stacks a rounded surface below the button: a thin gradient strip, a row of five equal slots, and
 * a spacer for the system navigation inset. It passes the caller's selected tab and callbacks to
 * each NavTabItem. Each NavTabItem compares its own tab with the selected one to drive a lift and
 * a fading chip. GoLiveButton layers circles that one infinite transition animates. No selection
 * state is kept here: callers supply selected and update it from onSelect.
 */
package app.live.ui

import app.theme.LocalThemeColor
import app.theme.ThemeColors
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam

/**
 * Bar content height: the 3dp strip plus the tab row add up to exactly this value.
 */
val NavBarHeight = 64.dp
val BarHeight    = NavBarHeight
/**
 * Gap between the top of the outer Box and the top of the bar surface. The 68dp button is aligned
 * to the outer Box's top, so it sticks out 24dp above the bar and reaches 44dp down into it.
 */
val TopOffset    = 24.dp

/**
 * Bottom navigation bar with a floating "Go live" button over its centre slot.
 */
@Composable
fun LiveNavBar(
    selected:     NavTab,
    onSelect:     (NavTab) -> Unit,
    onGoLive:     () -> Unit,
    badgeCount:   Int     = 0,
    profileLabel: String? = null,
    modifier:     Modifier = Modifier
) {
    // LocalThemeColor may be null, so defaultColor stands in. In this function the result only
    // tints the top gradient strip.
    val themeColors = LocalThemeColor.current
    val contentColor = (themeColors ?: ThemeColors.defaultColor)
    // Only the top corners are rounded. The shadow is applied before clip in the chain below so
    // the shadow is not cut off by the clip.
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)

    // Overlay container: the Column comes first and GoLiveButton last, so the button draws on top
    // of the bar.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // The top padding reserves the space the button occupies above the bar surface.
        // Background, shadow and clip all start below that gap.
        Column(
            modifier = Modifier
                .padding(top = TopOffset)
                .fillMaxWidth()
                .shadow(20.dp, shape)
                .clip(shape)
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
        ) {
            // Theme gradient line at top
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(ThemeColors.accentA, contentColor, ThemeColors.accentB, ThemeColors.accentC)
                        )
                    )
            )

            // The row is BarHeight minus the strip, so strip plus row equals 64dp. Its five slots
            // share the width equally. The middle slot holds only a label, and the floating button
            // sits above it.
            Row(
                modifier          = Modifier.fillMaxWidth().height(BarHeight - 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ── HOME ──────────────────────────────────────────────
                NavTabItem(
                    tab         = NavTab.HOME,
                    selected    = selected,
                    onSelect    = onSelect,
                    modifier    = Modifier.weight(1f)
                )

                // ── PARTY ─────────────────────────────────────────────
                NavTabItem(
                    tab         = NavTab.PARTY,
                    selected    = selected,
                    onSelect    = onSelect,
                    modifier    = Modifier.weight(1f)
                )

                // ── GO LIVE  ◉ label under the floating button ─────────
                Box(modifier = Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.BottomCenter) {
                    // Bottom-aligned with 7dp padding so the label sits under the button, which
                    // covers the slot's upper part. Its gradient always uses defaultColor, not the
                    // local theme colour.
                    Text(
                        text       = "Go Live",
                        modifier   = Modifier.padding(bottom = 7.dp),
                        fontSize   = 10.sp,
                        fontWeight = FontWeight.Bold,
                        style      = MaterialTheme.typography.labelSmall.copy(
                            brush = Brush.horizontalGradient(
                                listOf(ThemeColors.accentA, ThemeColors.defaultColor, ThemeColors.accentB)
                            )
                        )
                    )
                }

                // ── MESSAGES + badge ──────────────────────────────────
                NavTabItem(
                    tab         = NavTab.MESSAGES,
                    selected    = selected,
                    onSelect    = onSelect,
                    modifier    = Modifier.weight(1f),
                    badgeCount  = badgeCount
                )

                // ── PROFILE ───────────────────────────────────────────
                NavTabItem(
                    tab          = NavTab.PROFILE,
                    selected     = selected,
                    onSelect     = onSelect,
                    modifier     = Modifier.weight(1f),
                    profileLabel = profileLabel
                )
            }

            // Adds the system navigation bar inset inside the surface background. The bar
            // therefore grows by that inset, and the tabs stay above the system buttons.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }

        // Aligned to the outer Box's top centre, which has no top padding. This aligns it with the
        // middle weighted slot, because all five slots have the same weight.
        GoLiveButton(
            onClick  = onGoLive,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

// ── "Go live" action ─────────────────────────────────────────────────────────

@Composable
fun GoLiveButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One infinite transition drives all three values. Scale and alpha share a 1400ms tween and
    // the default restart mode, so the glow grows and fades in step, then snaps back to small and
    // half-opaque.
    val pulseT = rememberInfiniteTransition(label = "pulse")
    val pulseScale by pulseT.animateFloat(
        initialValue  = 1f,
        targetValue   = 1.35f,
        animationSpec = infiniteRepeatable(
            animation  = tween(1400, easing = FastOutSlowInEasing)
        ),
        label = "scale"
    )
    val pulseAlpha by pulseT.animateFloat(
        initialValue  = 0.55f,
        targetValue   = 0f,
        animationSpec = infiniteRepeatable(
            animation  = tween(1400, easing = FastOutSlowInEasing)
        ),
        label = "alpha"
    )
    // A linear 0→360 rotation over 4000ms. Restarting at 0 is seamless because 0 and 360 degrees
    // look the same. The first and last sweep stops below are both accentA, so the ring also has
    // no colour seam.
    val rotation by pulseT.animateFloat(
        initialValue  = 0f,
        targetValue   = 360f,
        animationSpec = infiniteRepeatable(
            animation  = tween(4000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "spin"
    )

    // Wrapper fixed at the full visual footprint of the button.
    Box(
        modifier = modifier.size(68.dp),
        contentAlignment = Alignment.Center
    ) {
        // Outer glow ring
        Box(
            modifier = Modifier
                .size(60.dp)
                .scale(pulseScale)
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(ThemeColors.defaultColor.copy(alpha = pulseAlpha), Color.Transparent)
                    )
                )
        )

        // Surface-coloured gap around the spinning ring
        Box(
            modifier = Modifier
                .size(66.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
        )

        // Spinning gradient ring
        Box(
            modifier = Modifier
                .size(62.dp)
                .rotate(rotation)
                .clip(CircleShape)
                .background(
                    Brush.sweepGradient(
                        listOf(
                            ThemeColors.accentA,
                            ThemeColors.defaultColor,
                            ThemeColors.accentB,
                            ThemeColors.accentC,
                            ThemeColors.accentA
                        )
                    )
                )
        )

        // Clickable core. Stacked circles of 66, 62 and 54dp leave a 2dp surface gap outside a 4dp
        // band of the spinning ring. The glow is 60dp and scales to 81dp, which goes past the 68dp
        // wrapper because scale does not change layout size. The infinite offsets resolve to the
        // shape's bounds, so the gradient runs from bottom-left to top-right.
        Box(
            modifier = Modifier
                .size(54.dp)
                .shadow(6.dp, CircleShape)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        listOf(ThemeColors.accentA, ThemeColors.defaultColor, ThemeColors.accentB),
                        start = Offset(0f, Float.POSITIVE_INFINITY),
                        end   = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                )
                .border(2.dp, Color.White.copy(alpha = 0.9f), CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // White icon on the gradient core. Its content description is the accessible name for
            // the button.
            Icon(
                Icons.Filled.Videocam,
                contentDescription = "Go live",
                modifier = Modifier.size(26.dp),
                tint = Color.White
            )
        }
    }
}

// ── Single tab item with spring lift animation ────────────────────────────────

@Composable
fun NavTabItem(
    tab:          NavTab,
    selected:     NavTab,
    onSelect:     (NavTab) -> Unit,
    modifier:     Modifier = Modifier,
    badgeCount:   Int     = 0,
    profileLabel: String? = null
) {
    // Selection is plain equality with the caller's tab, so exactly one item is active when
    // selected is one of the shown tabs.
    val isSelected = tab == selected
    // Remembered so it survives recomposition. It is paired with indication = null below, which
    // removes the ripple and leaves the lift and chip animations as the tap feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val themeColor = LocalThemeColor.current ?: ThemeColors.defaultColor
    val unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant

    // Spring-bounce lift: item rises up when active
    val yLift by animateDpAsState(
        targetValue   = if (isSelected) (-3).dp else 0.dp,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy),
        label         = "lift"
    )
    // Alpha for the sticker chip background
    val chipAlpha by animateFloatAsState(
        targetValue   = if (isSelected) 1f else 0f,
        animationSpec = tween(220, easing = FastOutSlowInEasing),
        label         = "fill"
    )

    // The whole slot height is tappable, not just the icon. A tap reports this item's tab through
    // onSelect, and the parent decides whether selected changes.
    Column(
        modifier            = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication        = null,
                onClick           = { onSelect(tab) }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Chip that follows the two animations. The offset comes before size, so the lift moves
        // the chip without changing its layout slot. Shadow elevation is chipAlpha × 4dp: for
        // example, alpha 0.5 gives 2dp. Every gradient stop uses chipAlpha, so an unselected chip
        // is fully transparent.
        Box(
            modifier = Modifier
                .offset(y = yLift)
                .size(36.dp)
                .shadow((chipAlpha * 4).dp, CircleShape)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        listOf(
                            ThemeColors.accentA.copy(alpha = chipAlpha),
                            themeColor.copy(alpha = chipAlpha),
                            ThemeColors.accentB.copy(alpha = chipAlpha)
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // A non-null label swaps the icon for an avatar. LiveNavBar passes one only to the
            // PROFILE tab.
            if (profileLabel != null) {
                // When selected, this is a 30dp white circle with 1.5dp padding, which leaves 27dp
                // inside. That matches the avatar size and shows a thin white ring. Unselected, it
                // is 26dp, transparent and unpadded.
                Box(
                    modifier = Modifier
                        .size(if (isSelected) 30.dp else 26.dp)
                        .clip(CircleShape)
                        .background(if (isSelected) Color.White else Color.Transparent, RectangleShape)
                        .padding(if (isSelected) 1.5.dp else 0.dp)
                ) {
                    ProfileAvatar(
                        profileLabel,
                        if (isSelected) 27.dp else 26.dp,
                        showBorder = false
                    )
                }
            } else {
                // The icon shrinks from 22dp to 19dp when selected, and it turns white to contrast
                // with the filled chip.
                Icon(
                    tab.icon,
                    contentDescription = tab.label,
                    modifier = Modifier.size(if (isSelected) 19.dp else 22.dp),
                    tint     = if (isSelected) Color.White else unselectedColor
                )
            }
            // Called for every tab with badgeCount, which defaults to 0. From LiveNavBar only
            // MESSAGES can receive another value. The badge is pinned to the chip's top-end
            // corner, nudged 4dp right and 3dp up, and it moves with the lift.
            CountBadge(
                count    = badgeCount,
                modifier = Modifier.align(Alignment.TopEnd).offset(4.dp, (-3).dp)
            )
        }
        // Small fixed gap so the label stays just under the chip. Only the chip lifts; the label
        // does not.
        Spacer(Modifier.height(2.dp))
        // The selected label uses the theme colour in bold. maxLines = 1 keeps all labels on one
        // line.
        Text(
            text       = tab.label,
            color      = if (isSelected) themeColor else unselectedColor,
            fontSize   = 10.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            lineHeight = 12.sp,
            maxLines   = 1
        )
    }
}
