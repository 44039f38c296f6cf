package app.util

import androidx.compose.ui.Modifier

/**
 * Returns true for every element except FocusHelper instances.
 */
object NotInstanceFilter : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean = element !is FocusHelper
}
