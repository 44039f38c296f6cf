package app.room

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.formatCount
import app.theme.BrandOrange
import app.theme.BrandPink
import app.theme.BrandViolet
import app.theme.Gold
import app.theme.WinGreen

/** The accents of a room's seats, in seat order from seat 1; grids larger than this cycle through it. */
val SeatColors: List<Color> = listOf(BrandPink, BrandViolet, BrandOrange, Color(0xFF22D3EE), WinGreen, Gold, Color(0xFFA78BFA), Color(0xFFF472B6))

/** How many people are in the room, as a pill with a person icon; [compact] drops the icon. */
@Composable
fun OnlineCountChip(count: Int, modifier: Modifier = Modifier, compact: Boolean = false) {
    Row(
        Modifier.clip(RoundedCornerShape(14.dp)).then(modifier).background(Color.Black.copy(alpha = 0.32f))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!compact) {
            Icon(Icons.Filled.Person, "Online", Modifier.size(12.dp), tint = Color.White)
            Spacer(Modifier.width(3.dp))
        }
        Text(formatCount(count.toLong()), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}
