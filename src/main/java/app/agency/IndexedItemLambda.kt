package app.agency

/** Maps a list index to [onItem] applied to the item at that index. */
class IndexedItemLambda(private val kind: Int, private val onItem: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * index must lie in 0 until items.size, or an IndexOutOfBoundsException is thrown. kind is not
     * consulted.
     */
    override operator fun invoke(index: Int): Any? = onItem(items[index])
}
