package app.gift.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compat.ComposeCalls
import app.dispatch2.AppUtils
import app.theme.AccentColor
import app.ui.components.UserAvatar

/**
 * One recipient of the gift sheet's picker: avatar (ringed in the accent colour when [selected])
 * over the name. A disabled chip is dimmed and
 * ignores taps; otherwise a tap runs [onClick].
 */
@Composable
fun RecipientChip(recipient: GiftRecipient, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .width(64.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.4f)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserAvatar(
            recipient.avatar,
            48.dp,
            showBorder = false,
            outlined = selected,
            vipFrame = recipient.frameUrl,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            recipient.name,
            color = if (selected) AccentColor else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * [RecipientChip] of an enabled [recipient], for compiled forms: [composer] and [changed] are the
 * caller's, with the onClick bits moved to RecipientChip's fourth parameter.
 */
fun AppUtils.variantChip(recipient: GiftRecipient, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    ComposeCalls.recipientChip(recipient, selected, true, onClick, composer, (changed and 0x7f) or ((changed and 0x380) shl 3))
}
