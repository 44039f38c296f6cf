/*
 * Maps a numeric kind to an icon and a label and draws them through SettingsRow, inside a box that
 * carries the caller's modifier.
 */
package rows

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.SettingsRow
import app.theme.AccentColor
import app.theme.BrandViolet

/**
 * A row of the profile's "Explore" list by [kind]: 6 edit profile, 7 agency, 8 gift history, 9 support,
 * 10 settings, 11 rewards, 12 store, 13 VIP, 14 games; a tap runs [onClick].
 */
@Composable
fun ActionRow(onClick: () -> Unit, kind: Int, modifier: Modifier) {
    // Kind 13 has no branch of its own: it falls to else, as does any unlisted value, so for
    // example kind 5 or 20 also draws the VIP row.
    val (icon, label) = when (kind) {
        6 -> Icons.Filled.Edit to "Edit profile"
        7 -> Icons.Filled.Business to "Agency"
        8 -> Icons.Filled.CardGiftcard to "Gift history"
        9 -> Icons.Filled.SupportAgent to "Support"
        10 -> Icons.Filled.Settings to "Settings"
        11 -> Icons.Filled.Redeem to "Rewards"
        12 -> Icons.Filled.Storefront to "Store"
        14 -> Icons.Filled.SportsEsports to "Games"
        else -> Icons.Filled.WorkspacePremium to "VIP"
    }
    // The Box exists to apply modifier, since SettingsRow is called without one; the two-colour
    // list is passed to SettingsRow as given.
    Box(modifier) { SettingsRow(icon, label, listOf(AccentColor, BrandViolet), onClick) }
}
