/*
 * Draws full-width loading placeholders in three sizes, chosen by an integer variant and drawn
 * with the shared LoadingIndicator.
 */
package app.earnings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

/** Loading placeholder for a list row; [variant] picks its height and corner radius. */
@Composable
fun ListIconItem(variant: Int) = when (variant) {
    // Variant 0 is the tallest placeholder, 90 dp high with 18 dp corners.
    0 -> LoadingIndicator(Modifier.fillMaxWidth().height(90.dp), RoundedCornerShape(18.dp))
    // Variant 1 is the compact 56 dp row; any other value, negatives included, gets the 64 dp case
    // below.
    1 -> LoadingIndicator(Modifier.fillMaxWidth().height(56.dp), RoundedCornerShape(14.dp))
    else -> LoadingIndicator(Modifier.fillMaxWidth().height(64.dp), RoundedCornerShape(16.dp))
}
