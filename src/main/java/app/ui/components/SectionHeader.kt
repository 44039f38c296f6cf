/*
 * Draws a bold small-title heading, inset 16 dp at the sides and 6 dp above and below.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Bold heading above a group of list rows. */
@Composable
fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall,
    )
}
