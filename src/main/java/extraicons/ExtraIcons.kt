package extraicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Withdrawal" wallet card's icon. */
val withdrawalIcon: ImageVector get() = Icons.Filled.Payments
