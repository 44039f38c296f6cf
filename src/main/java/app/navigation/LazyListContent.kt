package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.composition.composableAs

/**
 * LazyListScope.item and items for content in its compiled form, a composable lambda (as the
 * compiled list builders create it), and keys and content types as plain index functions.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, composableAs(content))

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any?)? = null,
    contentType: (Int) -> Any? = { null },
    itemContent: ComposableLambda,
) = items(count, key as ((Int) -> Any)?, contentType, composableAs(itemContent))
