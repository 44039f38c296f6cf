/*
 * Implements a composable function type as a class that holds a click callback and an integer
 * selector. Each call to invoke branches on that selector and emits one of fifteen UI pieces: a
 * scrim, a settings row, a text button, room header and empty-state pieces, eight badge tiles, or
 * a "Recent activity" header. All fifteen pieces route their click to the same stored callback.
 * The slot argument is read only by the badge tiles, which use it as their Modifier; every other
 * branch ignores it.
 */
package app.cylara

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Composable content picked by [kind]. Every variant sends its click to [action];
 * [scope] is the receiver or argument the hosting slot passes in.
 */
class HomeContentLambda(
    private val action: () -> Unit, private val kind: Int
) : @androidx.compose.runtime.Composable (Any?) -> Unit {
    /**
     * The selector is fixed when the object is built, so each recomposition takes the same branch
     * and emits the same piece. Only the callback, the argument and theme or state read by the
     * called composables can change the output.
     */
    @androidx.compose.runtime.Composable
    override fun invoke(scope: Any?) {
        // Kinds 0 to 13 each get their own branch. Any other value, including negatives or 14 and
        // above, falls through to the "Recent activity" header row.
        when (kind) {
            // Full-size scrim that swallows the touch and reports it to the action
            0 -> androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.4f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = action
                    )
            )

            // The gradient colours are opaque ARGB longs; the leading FF is full alpha. The row's
            // own click is wired straight to the stored callback.
            1 -> app.deleteaccount.SettingsRow(
                image = app.glyphs.AccountIcons.ChangePassword(),
                label = "Change password",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFF5B2DEBL),
                    androidx.compose.ui.graphics.Color(0xFFFF1F8EL)
                ),
                onClick = action
            )

            // The button's content comes from the top-bar slot holder, while its click goes to the
            // stored callback. This branch therefore supplies only the click, not the look.
            2 -> androidx.compose.material3.TextButton(
                onClick = action,
                content = app.home.TopBarSlots.actionContent
            )

            // Passes the callback positionally, so it binds to whichever parameter the header
            // takes first.
            3 -> app.rooms.AudioRoomsHeader(action)

            // The fifth argument binds to onAction, so the "Create a room" label is what triggers
            // the callback. The title and message text are passed positionally.
            4 -> app.components.EmptyState(
                app.icons.RoomIcons.CylaRa(),
                "No audio rooms yet",
                "Start one and invite people to talk.",
                actionLabel = "Create a room",
                onAction = action
            )

            // Like kind 3, the callback is the only argument.
            5 -> app.rooms.CreateRoomButton(action)

            // Kinds 6 through 13 cast the slot argument to Modifier. The host must pass a real
            // Modifier for these kinds; a null or any other type makes the cast throw at
            // composition time.
            6 -> app.badge.BadgeUi.BadgeList(
                image = app.glyphs.CameraIcons.Settings(),
                title = "Settings",
                badge = "⚙️",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFF94A3B8L),
                    androidx.compose.ui.graphics.Color(0xFF475569L)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Same tile layout as kind 6, with only the icon, title, emoji badge and gradient pair
            // changed.
            7 -> app.badge.BadgeUi.BadgeList(
                image = app.icons.StarIcons.Store(),
                title = "Store",
                badge = "🛍️",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFFFF6FB5L),
                    androidx.compose.ui.graphics.Color(0xFFD9187BL)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Same tile layout; the badge is an emoji string, not an icon resource.
            8 -> app.badge.BadgeUi.BadgeList(
                image = app.icons.AppIcons.PlayGround(),
                title = "Play Ground",
                badge = "🎮",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFF7C83FFL),
                    androidx.compose.ui.graphics.Color(0xFF4F46E5L)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Same tile layout, with a warm two-stop gradient from amber to orange.
            9 -> app.badge.BadgeUi.BadgeList(
                image = app.icons.AppIconsExtra.LiveRewards(),
                title = "Live Rewards",
                badge = "🎁",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFFFFB84DL),
                    androidx.compose.ui.graphics.Color(0xFFEA580CL)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Same tile layout; its icon comes from the shared icon cache, as does kind 12's.
            10 -> app.badge.BadgeUi.BadgeList(
                image = app.glyphs.IconCache.MyAgency(),
                title = "My Agency",
                badge = "👥",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFFA78BFAL),
                    androidx.compose.ui.graphics.Color(0xFF6D28D9L)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Same tile layout, with a coin emoji badge.
            11 -> app.badge.BadgeUi.BadgeList(
                image = app.glyphs.CoinIcons.SellCoins(),
                title = "Sell Coins",
                badge = "🪙",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFFFFC857L),
                    androidx.compose.ui.graphics.Color(0xFFF59E0BL)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Same tile layout, with a sky-blue to dark-blue gradient.
            12 -> app.badge.BadgeUi.BadgeList(
                image = app.glyphs.IconCache.Notifications(),
                title = "Notifications",
                badge = "🔔",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFF38BDF8L),
                    androidx.compose.ui.graphics.Color(0xFF0369A1L)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            // Last badge tile. Any kind above 13 reaches the else branch, not another tile.
            13 -> app.badge.BadgeUi.BadgeList(
                image = app.icons.AppIconsExtra.HelpAndSupport(),
                title = "Help & Support",
                badge = "💬",
                gradient = listOf(
                    androidx.compose.ui.graphics.Color(0xFF2DD4BFL),
                    androidx.compose.ui.graphics.Color(0xFF0F766EL)
                ),
                modifier = scope as androidx.compose.ui.Modifier,
                onClick = action
            )

            else -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 18.dp, end = 18.dp, bottom = 6.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                // weight(1f) is the Row-scope modifier. It lets the title take all width left
                // after "See all" is measured, which pushes that chip to the right edge.
                androidx.compose.material3.Text(
                    text = "Recent activity",
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    style = androidx.compose.material3.MaterialTheme.typography.titleMedium
                )
                // Modifier order matters here. The clip comes before the background, so the
                // gradient is cut to a pill shape. The clickable comes before the padding, so the
                // 12 dp by 5 dp padding is part of both the tap area and the gradient fill.
                androidx.compose.material3.Text(
                    text = "See all",
                    modifier = androidx.compose.ui.Modifier
                        .clip(androidx.compose.foundation.shape.CircleShape)
                        .background(
                            androidx.compose.ui.graphics.Brush.horizontalGradient(
                                listOf(app.theme.BrandGradientStart, app.theme.BrandGradientEnd)
                            )
                        )
                        .clickable(onClick = action)
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    style = androidx.compose.material3.MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
