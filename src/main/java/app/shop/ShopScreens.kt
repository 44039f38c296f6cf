package app.shop

import androidx.compose.runtime.Composable
import app.ui.screens.ComposeUtils

/** The store and the VIP plans inside the party room's side menu; top-up leaves the menu for the coins. */
@Composable
fun StoreScreen(onBack: () -> Unit, onTopUp: () -> Unit) = ComposeUtils.StoreScreen(onBack, onTopUp)

@Composable
fun VipScreen(onBack: () -> Unit, onTopUp: () -> Unit) = ComposeUtils.VipScreen(onBack, onTopUp)
