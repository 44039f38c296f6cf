/*
 * Joins two modifiers into one chain in which outer's elements come first for foldIn, any, all and
 * toString. Equality compares the pair in order.
 */
package app.util

import androidx.compose.ui.Modifier

/** Modifier made of [outer] followed by [inner]. */
class CombinedFold(val outer: Modifier, val inner: Modifier) : Modifier {
    /**
     * Outer's fold result seeds inner's fold, so for outer [a] and inner [b] the operation sees a,
     * then b.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    /**
     * Inner elements are folded before outer ones.
     */
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedFold && outer == other.outer && inner == other.inner

    /**
     * Order matters, so swapping outer and inner usually gives a different hash.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * For elements a then b this prints "[a, b]".
     */
    override fun toString() = "[${foldIn("", JoinStringFunction)}]"
}
