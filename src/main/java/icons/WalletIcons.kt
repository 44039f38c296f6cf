package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the wallet's transactions. */
val transactionsIcon: ImageVector get() = Icons.AutoMirrored.Filled.ReceiptLong
