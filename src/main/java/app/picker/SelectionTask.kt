package app.picker

import app.live.room.seatRequestStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks for the picked seat ([selected], null for any seat) in the live room of [viewModel]. The
 * continuation of the compiled form is not needed here.
 */
class SelectionTask(
    private val selected: Int?,
    private val viewModel: PickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.seatRequestStatus(selected)
    }
}
