package app.hosts

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.PlaceholderRow

/** A grey host row (avatar, name and subtitle) standing in for a host while the list loads. */
@Composable
fun HostPlaceholderItem() = PlaceholderRow(56.dp, CircleShape)
