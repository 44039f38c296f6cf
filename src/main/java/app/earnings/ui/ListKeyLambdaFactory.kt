package app.earnings.ui

/**
 * The contentType lambda of LazyListScope/LazyGridScope.items(List): for an index it reads the item
 * at that index and gives the item's content type, null (items' default contentType) for every kind.
 * The index must lie in items, or an IndexOutOfBoundsException is thrown.
 */
class ListKeyLambdaFactory(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
