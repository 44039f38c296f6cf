/*
 * Fold step that joins modifier elements into one comma-separated string.
 */
package app.util

import androidx.compose.ui.Modifier

object JoinStringFunction : (String, Modifier.Element) -> String {
    override fun invoke(acc: String, element: Modifier.Element): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
