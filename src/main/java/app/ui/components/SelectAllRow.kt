/*
 * Provides the "Everyone" row of a multi-select list and a helper that updates the selected set in
 * one assignment. The row only reports taps, and the caller computes allSelected. With selected
 * {a} and items [a, b], the helper gives {a, b}, or {} when allSelected is true.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AccentColor

/** "Everyone" row above a pick list: ticked when [allSelected]; a tap runs [onToggle]. */
@Composable
fun SelectAllRow(count: Int, allSelected: Boolean, onToggle: () -> Unit) {
    // The whole row is clickable, so tapping the label or the count toggles just as the box does.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new checked value is ignored and onToggle is called instead. The box and the row
        // thus share one path, and the tick always comes from allSelected.
        Checkbox(
            checked = allSelected,
            onCheckedChange = { onToggle() },
            colors = CheckboxDefaults.colors(checkedColor = AccentColor),
        )
        Spacer(Modifier.width(4.dp))
        Text("Everyone", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
        // The weighted spacer pushes the count to the row's right edge.
        Spacer(Modifier.weight(1f))
        // The count is shown as given; the row does not check it against the list or the
        // selection.
        Text(
            "$count",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Selects every one of [items] in [state] (the selected set), or, when [allSelected], takes them
 * all out of [selected].
 */
@Suppress("UNCHECKED_CAST")
fun toggleAllSelection(state: MutableState<*>, items: List<*>, selected: Set<*>, allSelected: Boolean) {
    (state as MutableState<Set<Any?>>).value =
        if (allSelected) selected - items.toSet() else selected + items
}
