package app.shop.ui

import androidx.lifecycle.viewModelScope
import com.evmeto.live.data.remote.dto.StoreItemDto
import kotlinx.coroutines.launch

// kind 0 buys the item, any other kind toggles whether it is equipped
internal class StoreItemClickAction(
    private val viewModel: ShopViewModel,
    private val item: StoreItemDto,
    private val kind: Int
) : () -> Unit {
    /**
     * Each click launches in viewModelScope, so the call keeps running after the card leaves
     * composition and stops when the view model is cleared.
     */
    override fun invoke(): Unit {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.purchaseItem(item) }
            else -> viewModel.viewModelScope.launch { viewModel.toggleEquip(item) }
        }
    }
}
