package app.vip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.PlaceholderRow

/** A grey VIP history row (badge and two lines) standing in for a purchase while the history loads. */
@Composable
fun VipPlaceholderItem() = PlaceholderRow(44.dp, RoundedCornerShape(10.dp))
