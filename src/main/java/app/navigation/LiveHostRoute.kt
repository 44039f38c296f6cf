@file:JvmName("LiveHostRoute")

package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.live.room.LiveRoomScreen

/**
 * The content of live_host/{roomId} (SlotRole's kind 0): the live room as its host, wired as the viewer's
 * route is (ComposeDestination's kind 0); leaving goes back to where the go-live setup was opened from.
 */
@Composable
fun LiveHostRoom(navigator: NavHostController, entry: NavBackStackEntry) {
    val onBack: () -> Unit = { navigator.popBackStack() }
    LiveRoomScreen(
        entry.arguments?.getInt("roomId") ?: 0,
        true,
        onBack,
        onBack,
        RouteInvoker(navigator, 1),
        ChatRouteNavigator(navigator, 0),
        { navigator.navigate("buy_coins") },
        // The PK item's sheet names a host, not a match: the battle is found in the PK arena.
        { _: Int -> navigator.navigate("pk_leaderboard") },
    )
}
