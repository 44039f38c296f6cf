package walleticons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCard
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Top Up" wallet card's icon. */
val topUpIcon: ImageVector get() = Icons.Filled.AddCard
