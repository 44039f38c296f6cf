package app.rank

import androidx.compose.runtime.Composable
import app.badge.BadgeUi

/** The leaderboards inside the party room's side menu; a row opens its user by id. */
@Composable
fun RankScreen(onBack: () -> Unit, onOpenUser: (String) -> Unit) = BadgeUi.HostScreen(onBack, { onOpenUser(it.toString()) })
