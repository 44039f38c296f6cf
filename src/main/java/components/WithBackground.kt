/*
 * Draws the profile's VIP banner as a tappable row whose texts switch on user.isVip. It keeps no
 * state: the caller passes the user and the tap handler, and the level shown comes straight from
 * the user.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BrandOrange
import app.theme.Gold
import com.evmeto.live.data.remote.dto.UserDto

/**
 * Gold VIP banner of the profile: the user's VIP level while VIP, an invitation otherwise. A tap
 * runs [onClick].
 */
@Composable
fun withBackground(user: UserDto, onClick: () -> Unit) {
    // The first horizontal padding sits outside the clip and leaves a 16dp margin around the
    // banner. The second sits inside it, after clickable, so the banner's padded inside is the
    // tappable area.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Brush.horizontalGradient(listOf(Gold, BrandOrange)))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\ud83d\udc51", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column all the width left between the leading and trailing
        // symbols, which pushes the trailing one to the right edge.
        Column(Modifier.weight(1f)) {
            // A VIP whose vipLevel is null is shown as level 1; when isVip is false, the level is
            // not read at all.
            Text(
                if (user.isVip) "VIP ${user.vipLevel ?: 1}" else "Become a VIP",
                color = Color(0xFF3B2300),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The subtitle uses the title's text colour at 75% alpha, so it reads as secondary to
            // the title.
            Text(
                if (user.isVip) "Your VIP perks are active" else "Exclusive frames, badges and gift discounts",
                color = Color(0xFF3B2300).copy(alpha = 0.75f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Text("\u203a", color = Color(0xFF3B2300), style = MaterialTheme.typography.titleLarge)
    }
}
