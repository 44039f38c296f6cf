package app.deleteaccount

import androidx.compose.runtime.Composable
import app.ui.screens.ComposeUtils

/** The VIP purchase bar's button: the gradient purchase button of ComposeUtils. */
@Composable
internal fun AetherButtonPrimary(label: String, loading: Boolean, onClick: () -> Unit) =
    ComposeUtils.VipPurchaseButton(label, loading, onClick)
