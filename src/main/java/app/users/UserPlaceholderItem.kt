package app.users

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.PlaceholderRow

/** A grey user row (avatar, name and subtitle) standing in for a user while the list loads. */
@Composable
fun UserPlaceholderItem() = PlaceholderRow(48.dp, CircleShape)
