package app.rewards

import androidx.compose.runtime.Composable
import app.dispatch.GameSelectRow

/** The host's live tasks and rewards inside the party room's side menu. */
@Composable
fun RewardsScreen(onBack: () -> Unit, onOpenRewards: () -> Unit) = GameSelectRow.SelectTasks(onBack, onOpenRewards)
