package app.keymap

/** Maps a list index to [keyOf] applied to the index and the item at that index. */
class ItemKeyMapper(
    private val kind: Int,
    private val keyOf: (Int, Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /** index must lie in 0 until items.size. kind is not consulted. */
    override fun invoke(index: Int): Any? = keyOf(index, items[index])
}
