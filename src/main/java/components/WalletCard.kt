/*
 * Draws one wallet summary card as a rounded column that the caller sizes through modifier, with a
 * tap as its only behaviour. The amount goes through formatCount for its short form, and the icon
 * and texts are white over the two-colour gradient.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCount

/**
 * Gradient wallet card from [startColor] to [endColor]: [icon] and [title], the [amount] in short
 * form and a [subtitle] under it. A tap runs [onClick].
 */
@Composable
fun WalletCard(
    icon: ImageVector,
    title: String,
    amount: Long,
    subtitle: String,
    startColor: Color,
    endColor: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // One shape is shared by the shadow and the clip, so the shadow follows the same 20dp corners
    // as the gradient fill.
    val shape = RoundedCornerShape(20.dp)
    // The order matters. The shadow comes before the clip so it is not cut off. The clip comes
    // before background and clickable, so both the fill and the ripple are rounded. The padding
    // comes last, so the whole card stays tappable.
    Column(
        modifier
            .shadow(6.dp, shape)
            .clip(shape)
            .background(Brush.linearGradient(listOf(startColor, endColor)))
            .clickable(onClick = onClick)
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services read only the title
            // beside it.
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
            Spacer(Modifier.width(6.dp))
            Text(title, color = Color.White, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
        }
        Spacer(Modifier.height(10.dp))
        Text(formatCount(amount), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Text(subtitle, color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.labelSmall)
    }
}
