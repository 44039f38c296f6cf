/*
 * Renders one of six rewards-screen pieces chosen by an integer: a section title, an empty state,
 * a removal label, a tasks label with an icon, a large loading placeholder, or a note that no
 * steps exist.
 */
package app.earnings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyState
import app.live.ui.LoadingIndicator
import app.theme.AccentColor

/** List items and button contents of the rewards screens; [variant] picks which one. */
@Composable
fun RewardsContent(variant: Int) {
    // Any variant outside 0 to 4 falls through to the no-steps note.
    when (variant) {
        0 -> Text(
            "Today's rewards",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        // Shown when nothing has been earned yet today.
        1 -> EmptyState(Icons.Filled.EmojiEvents, "Nothing banked yet today", "Go live to start earning today's rewards.")
        // Drawn in the theme's error color.
        2 -> Text("Remove saved details", color = MaterialTheme.colorScheme.error)
        // Emits the icon, spacer and text with no wrapper, so the caller's layout decides how they
        // are arranged.
        3 -> {
            // The null content description leaves the icon without its own accessibility label;
            // the Tasks text carries the meaning.
            Icon(Icons.Filled.EmojiEvents, null, tint = AccentColor)
            Spacer(Modifier.width(4.dp))
            Text("Tasks", color = AccentColor)
        }
        // Placeholder 150 dp high with 22 dp corners, larger than the row placeholders in
        // ListIconItem.
        4 -> LoadingIndicator(Modifier.fillMaxWidth().height(150.dp), RoundedCornerShape(22.dp))
        else -> Text(
            "No steps have been set up yet.",
            Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
