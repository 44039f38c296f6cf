/*
 * Builds small Compose widgets for a profile screen: a round tile that turns a platform key into a
 * color, label and either an icon or a text glyph, and a row of two feature cards. Neither keeps
 * any state. Each tap goes straight to the caller's callback: the tile passes its url and each
 * card passes its own title.
 */
package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.MilitaryTech
import androidx.compose.material.icons.filled.PlayArrow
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
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PhotoCamera

/* ========== Social tiles (platform icons) ========== */
@Composable
private fun SocialTile(key: String, url: String, onClick: (String) -> Unit) {
    // The key is lowercased first, so "WhatsApp" and "whatsapp" match, and "twitter" and "x" share
    // one style. Any other key gets a slate color, the globe icon and a label with its first
    // character uppercased, so "tiktok" becomes "Tiktok".
    val style: SocialStyle = when (key.lowercase()) {
        "whatsapp" -> SocialStyle(Color(0xFF25D366), "WhatsApp", icon = Icons.Filled.Chat)
        "facebook" -> SocialStyle(Color(0xFF1877F2), "Facebook", text = "f")
        "instagram" -> SocialStyle(Color(0xFFE1306C), "Instagram", icon = Icons.Filled.PhotoCamera)
        "twitter", "x" -> SocialStyle(Color(0xFF000000), "X", text = "𝕏")
        "youtube" -> SocialStyle(Color(0xFFFF0000), "YouTube", icon = Icons.Filled.PlayArrow)
        "telegram" -> SocialStyle(Color(0xFF229ED9), "Telegram", icon = Icons.AutoMirrored.Filled.Send)
        "website" -> SocialStyle(Color(0xFF6D12E9), "Website", icon = Icons.Filled.Language)
        else -> SocialStyle(Color(0xFF64748B), key.replaceFirstChar { it.uppercase() }, icon = Icons.Filled.Language)
    }
    // Clip comes before background so the color fills only the 42dp circle; the click hands back
    // the url, not the key.
    Box(
        modifier = Modifier.size(42.dp).clip(CircleShape).background(style.color).clickable { onClick(url) },
        contentAlignment = Alignment.Center,
    ) {
        // A set icon wins and uses the label as its content description; otherwise the text glyph
        // is drawn, as for Facebook and X.
        style.icon?.let {
            Icon(it, style.label, tint = Color.White, modifier = Modifier.size(21.dp))
        } ?: Text(style.text, color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Each card's click passes its fixed title, "Ranks" or "Levels", to onFeatureClick.
 */
@Composable
fun FeatureCardsRow(onFeatureClick: (String) -> Unit) {
    // Both cards use weight(1f), so each takes half the row's width.
    Row {
        FeatureCard(
            title = "Ranks",
            icon = Icons.Filled.EmojiEvents,
            iconFallback = "🏆",
            gradient = listOf(Color(0xFFFFC857), Color(0xFFE0288D)),
            modifier = Modifier.weight(1f),
        ) { onFeatureClick("Ranks") }
        FeatureCard(
            title = "Levels",
            icon = Icons.Filled.MilitaryTech,
            iconFallback = "🏅",
            gradient = listOf(Color(0xFFFF5FA2), Color(0xFF9F3DFF)),
            modifier = Modifier.weight(1f),
        ) { onFeatureClick("Levels") }
    }
}
