/*
 * Shows one of two fixed strings chosen by the active flag, with kind picking which pair appears
 * and how it is styled.
 */
package app.agency

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** State-dependent labels: [kind] 0–2 are button labels, any other kind is a lazy-list header. */
class ButtonLabelLambda(private val kind: Int, private val active: Boolean) {
    @Composable
    operator fun invoke(scope: Any) {
        // Output depends only on kind and active, both fixed at construction, so the label changes
        // only when an instance with a different flag is composed.
        when (kind) {
            0 -> Text(if (active) "Pause" else "Resume", style = MaterialTheme.typography.labelMedium)
            1 -> Text(if (active) "Following" else "Follow")
            2 -> Text(if (active) "Change" else "Use saved")
            else -> Text(
                text = if (active) "This month's ladder" else "All-time ladder",
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
