/*
 * Renders one lazy-list row whose shape is chosen by kind, taking the row's value from values at
 * the given index and reading selection, tab, balance and busy item from the state. Store item
 * rows get remembered click actions for buying and toggling equip. Type and category rows become
 * filter chips whose selected flag compares the row against the state's type or categoryId.
 */
package app.shop.ui

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.agency.ActionLambda
import app.cylara.LiveItemContent
import app.live.ui.AccountRepository
import com.evmeto.live.data.remote.dto.StoreCategoryDto
import com.evmeto.live.data.remote.dto.StoreItemDto
import kotlin.jvm.internal.Lambda

// Lazy list item content: kind 0 renders store items, 1 item types, any other kind categories
internal class StoreItemsContent(
    private val values: List<Any?>,
    private val viewModel: ShopViewModel,
    private val state: State<StoreUiState>,
    private val kind: Int
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Unit {
        when (kind) {
            0 -> {
                // The index arrives untyped, so it is cast to Number before lookup; a value that
                // is not a StoreItemDto throws here.
                val item = values[(index as Number).toInt()] as StoreItemDto
                // An item counts as owned when its own flag says so, or whenever the MINE tab is
                // shown, whatever the flag holds.
                val owned = item.owned || state.value.tab == StoreTab.MINE
                // busyItemId holds a single id, so at most one card shows as busy at a time.
                val isBusy = state.value.busyItemId == item.id
                // Equal price and balance counts as affordable, so a price of 100 with a balance
                // of 100 gives true.
                val canAfford = item.coinPrice <= state.value.balance

                // Keyed on viewModel and item, so the click objects are rebuilt only when either
                // changes; kind 0 buys the item and kind 1 toggles whether it is equipped.
                val onPrimary = remember(viewModel, item) {
                    StoreItemClickAction(viewModel, item, 0)
                }
                val onSecondary = remember(viewModel, item) {
                    StoreItemClickAction(viewModel, item, 1)
                }

                StoreItemCard(
                    item = item,
                    owned = owned,
                    busy = isBusy,
                    canAfford = canAfford,
                    onPrimary = onPrimary,
                    onSecondary = onSecondary
                )
            }

            1 -> {
                val type = values[(index as Number).toInt()] as String
                // When the state's type is null, no type chip shows as selected.
                val selected = state.value.type == type

                val onClick = remember(viewModel, type) {
                    ActionLambda(17, viewModel, type)
                }

                FilterChip(
                    selected = selected,
                    onClick = onClick,
                    label = AccountRepository(type, 9)
                )
            }

            else -> {
                val category = values[(index as Number).toInt()] as StoreCategoryDto
                // When categoryId is null, no category chip shows as selected.
                val selected = state.value.categoryId == category.id

                val onClick = remember(viewModel, category) {
                    ActionLambda(18, viewModel, category)
                }

                FilterChip(
                    selected = selected,
                    onClick = onClick,
                    label = LiveItemContent(category, 6)
                )
            }
        }
    }
}
