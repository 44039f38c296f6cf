package app.games

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.game.GamesScreen

/**
 * The games, played from inside a room: the games list (GamesScreen) in a sheet. An external game's launch page
 * opens in the browser, so the room stays open beneath; "Top up coins" runs [onTopUp].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomGamesSheet(roomId: Int, onDismiss: () -> Unit, onTopUp: () -> Unit) {
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        GamesScreen(
            onBack = onDismiss,
            onOpenGame = { url, _, _ ->
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            },
            onTopUp = onTopUp,
        )
    }
}
