/*
 * Fills a lazy container through an untyped scope, with kind choosing the layout. Kind 0 expects a
 * LazyListScope and emits an all-categories chip, then one chip per category. Any other kind
 * expects a LazyGridScope and emits one gift tile per gift. Lists are read from the
 * GiftScreenState in state at each invocation.
 */
package app.gift.sheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.live.ui.AllCategoriesChip

class RankingListBuilder(
    private val state: State<*>,
    private val onSelect: GiftStoreViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * The two-argument form sets kind to 0, the category row.
     */
    constructor(onSelect: GiftStoreViewModel, state: State<*>) : this(state, onSelect, 0)

    override fun invoke(lazyColumn: Any) {
        when (kind) {
            0 -> {
                val lazyRow = lazyColumn as LazyListScope
                lazyRow.item { AllCategoriesChip(onSelect, state) }
                val type = (state.value as GiftScreenState).categories
                // Keys are category ids, so each chip keeps its state when the list reorders;
                // Compose rejects duplicate keys.
                lazyRow.items(type, key = { it.id }) { category ->
                    CategoryChip(category, onSelect, state)
                }
            }
            1 -> {
                val gifts = (state.value as GiftScreenState).gifts
                (lazyColumn as LazyGridScope).items(gifts, key = { it.id }) { gift ->
                    GiftTile(gift, onSelect, state)
                }
            }
            else -> {
                val gifts = (state.value as GiftScreenState).gifts
                (lazyColumn as LazyGridScope).items(gifts, key = { it.id }) { gift ->
                    GiftTile(gift, onSelect, state)
                }
            }
        }
    }
}
