/*
 * Adds items to whichever lazy scope the caller passes in untyped as scope, with kind deciding
 * both the cast and which content-type and item-content objects are attached. Each entry is
 * addressed by its index, from 0 to items.size - 1, and every helper object receives the same
 * items list.
 */
package app.cylara

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.agency.WalletRowContent
import app.earnings.ui.ListKeyLambdaFactory
import app.live.keys.ItemKeySelector
import app.live.lists.ItemContentTypes
import app.chat.KeyedItemFunction

// Fills a lazy grid (kind 0) or a lazy column (any other kind) with one entry per element of items.
class LazyListContent(
    private val items: List<*>,
    private val kind: Int,
) : Function1<Any, Unit> {

    /**
     * Needed because casting the composable lambda instances to the item-content function types
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind is 0 but scope is not a LazyGridScope, so
                // callers must pair each kind with its matching scope.
                val grid = scope as LazyGridScope
                grid.items(
                    count = items.size,
                    contentType = ListKeyLambdaFactory(items, 11),
                    itemContent = composableLambdaInstance(699646206, true, WalletRowContent(items, 1))
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
            else -> {
                val list = scope as LazyListScope
                // Only the column branch passes a key; grid entries fall back to position-based
                // identity.
                list.items(
                    count = items.size,
                    key = KeyedItemFunction(5, ItemKeySelector(6), items),
                    contentType = ItemContentTypes(items, 14),
                    itemContent = composableLambdaInstance(-632812321, true, WalletRowContent(items, 7))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
