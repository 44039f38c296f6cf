/*
 * Bundles two-argument handlers chosen by kind: report submissions from the room and settings
 * screens, and a drag handler. Arguments and fields are cast per kind, so each kind needs values
 * of the matching types.
 */
package app.cylara

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.profile.edit.SettingsViewModel

class ReasonActionHandler(
    private val kind: Int,
    private val owner: Any?,
    private val onDone: Any?,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(
        viewModel: Any?,
        callback: Any?
    ) {
        when (kind) {
            0 -> {
                val reason = viewModel as String
                val details = callback as String?
                (owner as CylaRaViewModel).submitReport(reason, details)
                (onDone as MutableState<Boolean>).value = false
            }

            1 -> {
                val change = viewModel as PointerInputChange
                val dragAmount = callback as Offset
                // Marks the change consumed, then adds the drag to that key's running offset,
                // starting from zero. For example, a stored (10, 0) plus a drag of (5, 3) becomes
                // (15, 3).
                change.consume()
                val offsets = owner as MutableMap<Int?, Offset>
                val key = onDone as Int?
                offsets[key] = (offsets[key] ?: Offset.Zero) + dragAmount
            }

            else -> {
                val reason = viewModel as String
                val details = callback as String?
                (owner as SettingsViewModel).submitReport(reason, details)
                (onDone as MutableState<Boolean>).value = false
            }
        }
    }
}
