/*
 * Shows the more-menu as a scrolling grid of four columns. Each cell is a tappable column with a
 * badged icon disc above a label. Everything a cell shows and does comes from its MoreItem: its
 * click handler, icon, tint, label and badge count.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.cylara.MoreItem

/** The menu's entries, four a row: each its icon on a disc of its tint, its label, and a badge when it counts some. */
@Composable
fun MoreMenuGrid(items: List<MoreItem>) {
    LazyVerticalGrid(GridCells.Fixed(4), Modifier.padding(16.dp)) {
        items(items) { item ->
            Column(Modifier.clickable(onClick = item.onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The badge appears only for a count above zero, so 3 shows "3" while 0 leaves the
                // icon bare.
                BadgedBox(badge = { if (item.badge > 0) Badge { Text(item.badge.toString()) } }) {
                    // The disc is the item's tint at 20% opacity behind the icon drawn in full
                    // tint.
                    Box(Modifier.size(48.dp).clip(CircleShape).background(item.tint.copy(alpha = 0.2f)), Alignment.Center) {
                        // The icon has no content description, so the label below is the only text
                        // the cell gives.
                        Icon(item.icon, null, tint = item.tint)
                    }
                }
                Text(item.label, Modifier.padding(top = 6.dp), style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
