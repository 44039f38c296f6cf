package app.itemtypes

/**
 * The content type of a lazy list or grid item by index: the lists built with the default content
 * type give null for every item. [kind] tells the call sites apart and does not change the result.
 */
class ListContentType(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    /** index must lie in 0 until items.size, as for the item it types. */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
