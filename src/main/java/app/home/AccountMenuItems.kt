/*
 * Adds the account screen's menu rows to a LazyColumn as separate items, each drawn by one private
 * row composable with an icon, a label and an optional value on the right. The wallet row reads
 * the coin balance from a loosely typed State, and the log out row is tinted with the theme's
 * error colour.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import wallet.WalletUiState
import wallet.WalletViewModel

/**
 * The rows of the account list: edit profile, the wallet with its coin balance (from [uiState], the
 * wallet's state; none while it loads or failed), settings and log out.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.accountMenuItems(
    onOpenWallet: () -> Unit,
    onOpenSettings: () -> Unit,
    uiState: State<*>,
    onEditProfile: () -> Unit,
    onLogout: () -> Unit,
    walletViewModel: WalletViewModel,
) {
    item { AccountMenuRow(Icons.Filled.Edit, "Edit profile", null, onEditProfile) }
    item {
        // uiState is State<*>, so the safe cast yields null for any value that is not a
        // WalletUiState, and a null summary or balance also hides the value text; e.g. a balance
        // of 250 shows "250 coins".
        val balance = (uiState.value as? WalletUiState)?.summary?.coinBalance
        AccountMenuRow(Icons.Filled.AccountBalanceWallet, "Wallet", balance?.let { "$it coins" }, onOpenWallet)
    }
    item { AccountMenuRow(Icons.Filled.Settings, "Settings", null, onOpenSettings) }
    item { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
    item { AccountMenuRow(Icons.AutoMirrored.Filled.Logout, "Log out", null, onLogout, MaterialTheme.colorScheme.error) }
}

@Composable
private fun AccountMenuRow(icon: ImageVector, label: String, value: String?, onClick: () -> Unit, tint: Color = Color.Unspecified) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An unspecified tint means no colour was given, so the icon falls back to onSurface,
        // since Icon would draw an unspecified tint as no tint at all.
        Icon(icon, contentDescription = null, tint = if (tint == Color.Unspecified) MaterialTheme.colorScheme.onSurface else tint)
        Spacer(Modifier.width(14.dp))
        // The label gets the tint as is; with Color.Unspecified, Text takes its colour from the
        // style and the content colour.
        Text(label, Modifier.weight(1f), color = tint)
        if (value != null) {
            Text(value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
