/*
 * Turns a list into a lazy-list builder block that emits one item per element.
 */
package app.gift.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

/**
 * The key function must return a distinct value for each element, since the lazy list rejects
 * duplicate keys.
 */
internal fun <T> AnimatedContentOf(
    items: List<T>,
    key: (T) -> Any,
    content: @Composable LazyItemScope.(T) -> Unit,
): LazyListScope.() -> Unit = {
    items(items, key = key) { item ->
        content(item)
    }
}
