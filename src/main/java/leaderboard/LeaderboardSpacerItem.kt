package leaderboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

// Placeholder row shown in place of a leaderboard entry.
val LeaderboardSpacerItem: @Composable LazyItemScope.(index: Int) -> Unit = {
    LoadingIndicator(Modifier.fillMaxWidth().height(56.dp), RoundedCornerShape(14.dp))
}
