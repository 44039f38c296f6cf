/*
 * Lays out the shared empty-list placeholder as one centred column: the icon disc, the title, then
 * an optional body and an optional action. The action reuses PrimaryButton, so it gets the
 * gradient pill look and spans the column's width.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AccentColor

/**
 * Centred placeholder for an empty list: a tinted icon disc, a title, an optional [body] line and,
 * with [actionLabel], a button that runs [onAction].
 */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    body: String? = null,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is a 72 dp circle filled with the accent colour at 12% alpha. Clip comes before
        // background so the tint stays round.
        Box(
            Modifier.size(72.dp).clip(CircleShape).background(AccentColor.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative and the title carries the meaning, so it has no content
            // description. A 34 dp icon in a 72 dp disc leaves 19 dp of tint on each side.
            Icon(icon, contentDescription = null, modifier = Modifier.size(34.dp), tint = AccentColor)
        }
        Spacer(Modifier.height(16.dp))
        Text(
            title,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // Each optional part brings its own spacer, so a missing body or action leaves no gap
        // behind.
        if (body != null) {
            Spacer(Modifier.height(6.dp))
            Text(
                body,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Only actionLabel decides whether the button appears. An onAction passed without a label
        // is never shown, and a label without onAction gets a button that does nothing.
        if (actionLabel != null) {
            Spacer(Modifier.height(20.dp))
            // PrimaryButton fills the column's width less its 32 dp side padding.
            PrimaryButton(text = actionLabel, onClick = onAction)
        }
    }
}
