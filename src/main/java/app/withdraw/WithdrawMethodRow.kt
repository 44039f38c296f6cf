/*
 * Draws one payout option whose selection state lives with the caller. The row and its radio
 * button both call the same onClick. The selected flag drives the border colour, the label weight
 * and the radio mark.
 */
package app.withdraw

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import coil.compose.AsyncImage

/**
 * One payout method to choose: its logo ([icon], an asset URL) or, without one, its [emoji], the
 * [label] and a radio mark. The selected row gets an accent border.
 */
@Composable
fun WithdrawMethodRow(
    label: String,
    emoji: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    icon: String? = null,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    val borderColor = if (selected) AccentColor else MaterialTheme.colorScheme.outlineVariant
    // clip comes before border and clickable so the ripple and the border both follow the rounded
    // 14dp shape. The padding comes last, so it lies inside the tappable area.
    Row(
        modifier.clip(shape).border(1.dp, borderColor, shape).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A non-null icon always takes the slot; the emoji shows only when icon is null. A failed
        // load leaves the 28dp space empty rather than falling back to the emoji.
        if (icon != null) {
            AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(28.dp))
        } else {
            Text(emoji, fontSize = 22.sp)
        }
        Spacer(Modifier.width(12.dp))
        // The weighted label pushes the radio mark to the row's far end.
        Text(label, modifier = Modifier.weight(1f), fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
        RadioButton(selected = selected, onClick = onClick)
    }
}
