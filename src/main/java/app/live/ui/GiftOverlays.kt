/*
 * Shows a gift banner over a room for a fixed time. showGiftAnimation starts a three-second timer
 * and draws showBannerContent, which lays out the sender line, the gift image and the count on a
 * semi-transparent rounded strip. The caller removes the gift in onDone, which lets the next gift
 * in. JvmName makes Java callers see these functions on a class named GiftOverlays.
 */
@file:JvmName("GiftOverlays")

package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/** Plays [gift] over a room: its banner shows for three seconds, then [onDone] lets the next gift in. */
@Composable
fun showGiftAnimation(gift: GiftAnimation, onDone: () -> Unit, modifier: Modifier = Modifier) {
    // Keyed on the gift's id, so recompositions with the same gift keep the running timer, while a
    // gift with a new id starts a fresh three seconds; if the banner leaves composition first, the
    // effect is cancelled and onDone is never called.
    LaunchedEffect(gift.id) {
        delay(3_000)
        onDone()
    }
    Box(modifier) { showBannerContent(gift) }
}

/** A gift's banner: who sent it (and to whom), the gift's image and name, and how many. */
@Composable
fun showBannerContent(gift: GiftAnimation) {
    Row(
        Modifier.clip(RoundedCornerShape(24.dp)).background(Color(0xCC7B1FA2)).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Example: sender "host1", gift "Rose", receiver "guest2" gives "host1 sent Rose to
        // guest2"; with no receiver it reads "host1 sent Rose".
        Text(
            "${gift.senderName} sent ${gift.giftName}" + (gift.receiverName?.let { " to $it" } ?: ""),
            color = Color.White,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.width(8.dp))
        AsyncImage(gift.giftImage, null, Modifier.size(32.dp))
        // A single gift shows no count; a quantity of 5 appends " ×5".
        if (gift.quantity > 1) Text(" ×${gift.quantity}", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
