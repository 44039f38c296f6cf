package wallet

import androidx.compose.ui.layout.Placeable

/**
 * Shared list lambdas: item content-type lookups (kinds 0 to 2, always null)
 * and placing all children at the origin (kinds 3 and 4).
 */
class ItemListScope(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                // The index still reads the list, so an out-of-range index throws even though null
                // is returned.
                items[(p1 as Number).toInt()]
                return null
            }
            3 -> {
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    // place ignores layout direction; the other branch uses placeRelative, which
                    // mirrors x in right-to-left layouts.
                    for (i in items.indices) (items[i] as Placeable).place(0, 0)
                }
                return Unit
            }
            else -> {
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    for (i in items.indices) (items[i] as Placeable).placeRelative(0, 0)
                }
                return Unit
            }
        }
    }
}
