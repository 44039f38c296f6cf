package app.util

/** Modifier made of [outer] followed by [inner]. */
class CombinedFold(val outer: Modifier, val inner: Modifier) : Modifier {
    /**
     * Outer elements are folded before inner ones.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedFold && outer == other.outer && inner == other.inner

    /**
     * The sum is order-sensitive, so swapping outer and inner usually gives a different hash.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() = "[${foldIn("", JoinStringFunction)}]"
}
