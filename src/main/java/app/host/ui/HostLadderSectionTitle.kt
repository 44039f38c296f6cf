package app.host.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Title over the steps of a ladder: "Ranks" for the rank ladder, else "Levels". */
@Composable
fun HostLadderSectionTitle(isRank: Boolean) {
    Text(if (isRank) "Ranks" else "Levels", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
