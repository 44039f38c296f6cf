package store

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.evmeto.live.data.remote.dto.StoreItemDto

/** Label of an owned item's button: it takes the item off when worn, and puts it on otherwise. */
@Composable
fun EquipButtonLabel(item: StoreItemDto) {
    Text(
        if (item.equippedNow) "Unequip" else "Equip",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium
    )
}
