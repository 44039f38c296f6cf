package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.EmptyState

/** An empty wallet list: [icon], [title] and [message], as the app's empty lists show them. */
@Composable
fun WalletEmptyState(icon: ImageVector, title: String, message: String) = EmptyState(icon, title, message)
