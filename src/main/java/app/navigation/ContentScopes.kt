package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.composition.composableAs

// The lazy list and grid calls of the compiled content builders. The content is a composable
// lambda in its compiled form, which is the function type the library takes; keys, spans and
// content types are the compiled lambda classes, typed as plain functions.

/** LazyListScope.item with no key and no content type (LazyListContent.kt). */
fun LazyListScope.addItem(content: ComposableLambda) = item(content = content)

/** LazyListScope.items: [size] rows, [key] and [contentType] given by index (LazyListContent.kt). */
fun LazyListScope.addItems(size: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, content: ComposableLambda) =
    items(size, key, contentType, content)

/** LazyGridScope.item with no key and no content type; [span] maps the span scope to a GridItemSpan. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.addItem(span: ((Any?) -> Any?)?, content: ComposableLambda) =
    item(span = span as (LazyGridItemSpanScope.() -> GridItemSpan)?, content = composableAs(content))

/** LazyGridScope.items: [size] cells, [key], [span] and [contentType] given by index. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.addItems(
    size: Int,
    key: ((Int) -> Any?)?,
    span: ((Any?, Int) -> Any?)?,
    contentType: (Int) -> Any?,
    content: ComposableLambda,
) = items(
    size,
    key as ((Int) -> Any)?,
    span as (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType,
    composableAs(content),
)

/** LazyGridScope.items: [count] cells of the same placeholder content, without keys. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.addPlaceholders(count: Int, content: ComposableLambda) =
    items(count, itemContent = composableAs(content))
