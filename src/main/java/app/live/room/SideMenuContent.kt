/*
 * Builds a bottom-anchored live-room menu that shows either a grid of action tiles or one of
 * several sub-panels, depending on the menu mode. In the main mode, the tile list is assembled
 * from the host and leave flags. Each tile either runs callbacks or reports a label through
 * onItemSelected. Sub-panels share a back action that passes null to onItemSelected. Most actions
 * call onCamera before their own callback.
 */
package app.live.room

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.SportsMma
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import grid.MenuGrid
import host.HostQueuePanel
import host.HostTimerPanel
import hostinfo.HostInfoPanel
import app.cylara.MenuMode
import app.cylara.MoreItem
import app.cylara.RoomColors
import roompage.RoomPagePanel
import theme.HighlightColor
import wallet.WalletPanel

/**
 * Holds no state of its own: the caller owns the mode and must update it in response to
 * onItemSelected.
 */
@Composable
fun SideMenuContent(
    onItemSelected: (String?) -> Unit,
    mode: MenuMode?,
    onCamera: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onTabChanged: (Int) -> Unit,
    onHelp: () -> Unit,
    isHost: Boolean,
    canLeave: Boolean,
    cameraOff: Boolean,
    onCameraToggle: () -> Unit,
    onFlip: () -> Unit,
    onBeauty: () -> Unit,
    onPk: () -> Unit,
    requestBadge: Int,
    onRequests: () -> Unit,
    onLeave: () -> Unit,
    onLike: () -> Unit,
    onEmoji: () -> Unit,
    onReport: () -> Unit
) {
    // Pins content to the bottom-left and pads it clear of the navigation bar.
    Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars), Alignment.BottomStart) {
        // Shared "back" action for the sub panels
        val back = { onItemSelected(null) }
        when (mode) {
            // A null mode is treated like MAIN, so the grid shows before any mode is set.
            null, MenuMode.MAIN -> {
                val items = buildList {
                    // Camera, Flip and Beauty appear for hosts and for anyone allowed to leave,
                    // and for no one else.
                    if (isHost || canLeave) {
                        more(
                            icon = if (cameraOff) u0.b_2.l() else u0.c_2.g(),
                            label = if (cameraOff) {
                                "Camera off"
                            } else {
                                "Camera on"
                            },
                            color = RoomColors.control,
                            action = { onCamera(); onCameraToggle() }
                        )
                        more(
                            icon = Icons.Filled.Cameraswitch,
                            label = "Flip",
                            color = RoomColors.control,
                            action = { onCamera(); onFlip() }
                        )
                        more(
                            icon = u0.a_2.d(),
                            label = "Beauty",
                            color = RoomColors.accent,
                            action = { onCamera(); onBeauty() }
                        )
                    }
                    if (isHost) {
                        more(
                            icon = Icons.Filled.SportsMma,
                            label = "PK",
                            color = HighlightColor,
                            action = { onCamera(); onPk() }
                        )
                        // Requests is built with MoreItem directly rather than through more, so it
                        // can carry requestBadge where the helper always passes 0.
                        add(
                            MoreItem(
                                u0.e_2.f(),
                                "Requests",
                                RoomColors.control,
                                requestBadge,
                                { onCamera(); onRequests() }
                            )
                        )
                    }
                    // Leave is only for non-hosts, so a host never gets a Leave tile.
                    if (canLeave && !isHost) {
                        more(
                            icon = u.W_2.f(),
                            label = "Leave",
                            color = HighlightColor,
                            action = { onCamera(); onLeave() }
                        )
                    }
                    // Like is the one role-dependent tile whose action skips onCamera.
                    if (!isHost) {
                        more(
                            icon = u0.f_2.g(),
                            label = "Like",
                            color = HighlightColor
                        ) { onLike() }
                    }
                    // Emoji, Rank, Rewards, Store, VIP and Wallet are added for every user. The
                    // last five only report their label through onItemSelected.
                    more(
                        icon = u0.c_2.e(),
                        label = "Emoji",
                        color = RoomColors.accent,
                        action = { onCamera(); onEmoji() }
                    )
                    more(
                        icon = u0.d_2.d(),
                        label = "Rank",
                        color = RoomColors.rank
                    ) { onItemSelected("Rank") }
                    more(
                        icon = u.W_2.g(),
                        label = "Rewards",
                        color = RoomColors.rewards
                    ) { onItemSelected("Rewards") }
                    more(
                        icon = u.X_2.h(),
                        label = "Store",
                        color = RoomColors.store
                    ) { onItemSelected("Store") }
                    more(
                        icon = t8.c_2.i(),
                        label = "VIP",
                        color = RoomColors.accent
                    ) { onItemSelected("VIP") }
                    more(
                        icon = u0.b_2.e(),
                        label = "Wallet",
                        color = RoomColors.wallet
                    ) { onItemSelected("Wallet") }
                    // The list ends with Report for non-hosts. Traced through the branches, a host
                    // gets 11 tiles, a non-host who can leave gets 12, and a non-host who cannot
                    // leave gets 8.
                    if (!isHost) {
                        more(
                            icon = t8.c_2.f(),
                            label = "Report",
                            color = RoomColors.control,
                            action = { onCamera(); onReport() }
                        )
                    }
                }
                // The list is rebuilt on every recomposition and passed in insertion order.
                MenuGrid(items)
            }

            // The page index chosen in the panel is forwarded unchanged to onPageSelected, after
            // onCamera.
            MenuMode.ROOM_PAGE -> RoomPagePanel(
                back,
                { onCamera(); onPageSelected(it) }
            )

            // This action always requests tab 2, while the wallet panel uses tabs 0 and 1.
            MenuMode.HOST_INFO -> HostInfoPanel(
                back,
                { onCamera(); onTabChanged(2) }
            )

            MenuMode.HOST_QUEUE -> HostQueuePanel(
                back,
                { onCamera(); onHelp() }
            )

            MenuMode.HOST_TIMER -> HostTimerPanel(
                back,
                { onCamera(); onHelp() }
            )

            // The arguments are positional and must match WalletPanel's parameter order: back,
            // help, then the tab 0 and tab 1 actions.
            MenuMode.WALLET -> WalletPanel(
                back,
                { onCamera(); onHelp() },
                { onCamera(); onTabChanged(0) },
                { onCamera(); onTabChanged(1) }
            )
        }
    }
}

/**
 * Adds a tile whose fourth MoreItem argument is fixed at 0. As an extension it can be called
 * inside buildList, and its trailing action allows the brace form used above.
 */
private fun MutableList<MoreItem>.more(
    icon: ImageVector,
    label: String,
    color: Color,
    action: () -> Unit
) {
    add(MoreItem(icon, label, color, 0, action))
}
