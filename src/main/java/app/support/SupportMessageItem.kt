package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evmeto.live.data.remote.dto.SupportMessageDto

/**
 * One message of a support ticket's thread: the user's own messages on the right, support's
 * replies on the left, each under its sender ("You" / "Support"), with the attachment image, if
 * any, and the time it was sent.
 */
@Composable
fun SupportMessageItem(message: SupportMessageDto) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (message.fromUser) Alignment.End else Alignment.Start) {
        Text(if (message.fromUser) "You" else "Support", style = MaterialTheme.typography.labelSmall)
        Text(message.message)
        message.attachment?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.padding(top = 4.dp).size(160.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        message.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
