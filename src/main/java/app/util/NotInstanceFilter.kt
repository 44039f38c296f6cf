/*
 * Predicate that keeps every modifier element that is not a FocusHelper.
 */
package app.util

object NotInstanceFilter : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean = element !is FocusHelper
}
