/*
 * Draws one user in a search result list and bolds the first case-insensitive match of the query
 * inside the display name. The highlight is recomputed on every composition from the trimmed
 * query. A blank query, or a query the name does not contain, leaves the name plain.
 */
package app.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** One search result: the avatar, the name with the searched [query] in bold, and the @handle. A tap runs [onClick]. */
@Composable
fun UserSearchRow(user: SimpleUserDto, query: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar uses UserAvatar's defaults: a white ring, no VIP frame and no click handler
        // of its own, so taps on it reach the row's clickable.
        UserAvatar(user.avatar, 44.dp)
        Spacer(Modifier.width(12.dp))
        Column {
            // Gives the index of the first match, or -1. The query is trimmed here and trimmed
            // again for its length, so "ann " found in "Joanna" gives at = 2.
            val at = if (query.isBlank()) -1 else user.name.indexOf(query.trim(), ignoreCase = true)
            Text(
                buildAnnotatedString {
                    if (at < 0) {
                        append(user.name)
                    } else {
                        // Continuing the example, end = 2 + 3 = 5, which yields "Jo", then bold
                        // "ann", then "a". Both substrings stay in range because a match was
                        // found.
                        val end = at + query.trim().length
                        append(user.name.substring(0, at))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(user.name.substring(at, end)) }
                        append(user.name.substring(end))
                    }
                },
                style = MaterialTheme.typography.bodyLarge,
            )
            Text("@${user.username}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
