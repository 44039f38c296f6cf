/*
 * Draws the profile's top row over the header gradient, in white, and passes each tap to the
 * caller's lambdas without holding any state. statusBarsPadding starts the row below the status
 * bar, and a weighted spacer splits it into a left side for the host chip and a right side for the
 * buttons.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Top bar of the profile over the header background: on the own profile ([isMe]) a host chip ("Host center" for
 * hosts, "Become a host" otherwise) running [onHostClick] and the edit button; on every profile the more button.
 */
@Composable
fun ProfileTopBar(isHost: Boolean?, onHostClick: () -> Unit, onEditClick: () -> Unit, onMoreClick: () -> Unit, isMe: Boolean) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a true isHost gives the host-center label; false and null both show the invitation,
        // and the same onHostClick runs either way.
        if (isMe) Text(
            if (isHost == true) "\u2b50 Host center" else "Become a host",
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.2f))
                .clickable(onClick = onHostClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
        // The spacer takes all leftover width, so the buttons stay at the right edge even on
        // another user's profile, where the chip is absent.
        Spacer(Modifier.weight(1f))
        // Edit appears only on the own profile; the more button follows unconditionally, so it is
        // always the rightmost item.
        if (isMe) IconButton(onClick = onEditClick) {
            Icon(Icons.Filled.Edit, contentDescription = "Edit profile", tint = Color.White)
        }
        IconButton(onClick = onMoreClick) {
            Icon(Icons.Filled.MoreVert, contentDescription = "More", tint = Color.White)
        }
    }
}
