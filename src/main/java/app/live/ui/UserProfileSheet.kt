package app.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar

/**
 * A room member's card: avatar and name, with View profile, Follow/Unfollow (hidden for a friend) and
 * Block/Unblock.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileSheet(
    user: PeekUser,
    isFollowing: Boolean,
    isFriend: Boolean,
    isBlocked: Boolean,
    onDismiss: () -> Unit,
    onFollow: () -> Unit,
    onViewProfile: () -> Unit,
    onBlock: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            UserAvatar(user.avatar, 72.dp, vipFrame = user.vipFrame)
            Text(user.name, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onViewProfile) { Text("View profile") }
                if (!isFriend) TextButton(onClick = onFollow) { Text(if (isFollowing) "Unfollow" else "Follow") }
                TextButton(onClick = onBlock) { Text(if (isBlocked) "Unblock" else "Block") }
            }
        }
    }
}
