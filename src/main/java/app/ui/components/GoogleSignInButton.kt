/*
 * Draws the sign-in button as a white rounded row holding a blue "G" disc and a label, and swaps
 * both for a spinner while loading. The caller starts the sign-in in onClick and drives loading;
 * the button keeps no state.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * White pill button for Google sign-in. The Google mark is a placeholder: a blue disc with a "G".
 * While [loading] it shows a spinner and takes no taps.
 */
@Composable
fun GoogleSignInButton(
    text: String = "Continue with Google",
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // Corners of 28 dp on a 52 dp tall row are more than half its height. The ends therefore draw
    // as full semicircles.
    val shape = RoundedCornerShape(28.dp)
    // Clickable follows clip, so the ripple stays inside the pill. It comes before padding, so the
    // whole row takes taps. While loading the row ignores taps, which stops a repeat sign-in
    // during one that is running.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(shape)
            .background(Color.White)
            .border(1.dp, Color(0xFFE9E2F2), shape)
            .clickable(enabled = !loading, onClick = onClick)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (loading) {
            // The spinner uses the same blue as the G disc. The fixed 52 dp height keeps the
            // button from changing size when its content swaps.
            CircularProgressIndicator(Modifier.size(22.dp), color = Color(0xFF4285F4), strokeWidth = 2.dp)
        } else {
            Box(
                Modifier.size(22.dp).clip(CircleShape).background(Color(0xFF4285F4)),
                contentAlignment = Alignment.Center,
            ) {
                Text("G", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 13.sp)
            }
            Spacer(Modifier.width(10.dp))
            // The text colour is a fixed dark shade, not a theme colour, so it stays readable on
            // the fixed white background under any theme.
            Text(
                text,
                color = Color(0xFF1B1033),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
