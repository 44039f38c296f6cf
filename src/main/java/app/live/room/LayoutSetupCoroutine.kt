/*
 * Passes each drag movement, with its target and seat index, to onSeatDrag; drag start does
 * nothing.
 */
package app.live.room

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.layoutSetupCoroutine(dragTarget: K0.v_2, seatIndex: Int?) {
    detectDragGestures(
        onDragStart = { },
        onDrag = { change, dragAmount -> onSeatDrag(dragTarget, seatIndex, change, dragAmount) }
    )
}
