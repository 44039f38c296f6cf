package app.live.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MilitaryTech
import androidx.compose.material.icons.filled.Stars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.SettingsRow
import app.theme.AccentColor
import app.theme.BrandViolet

/** A row of the profile's "Explore" list for the host's tiers: [kind] 1 the level ladder, 2 the rank ladder, handed to [onTierClick]. */
@Composable
fun TierRow(kind: Int, onTierClick: Function1<*, *>, modifier: Modifier) {
    @Suppress("UNCHECKED_CAST")
    val onTier = onTierClick as (Int) -> Unit
    Box(modifier) {
        SettingsRow(
            if (kind == 1) Icons.Filled.Stars else Icons.Filled.MilitaryTech,
            if (kind == 1) "Host level" else "Host rank",
            listOf(AccentColor, BrandViolet),
        ) { onTier(kind) }
    }
}
