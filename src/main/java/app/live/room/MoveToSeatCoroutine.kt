/*
 * Stores the seat wish first, asks the server to move, reports the outcome and reloads the layout;
 * without a user id, nothing happens.
 */
package app.live.room

import kotlinx.coroutines.flow.update

private suspend fun MoveToSeatCoroutine(viewModel: RoomViewModel, targetSeat: Int) {
    val userId = viewModel.state.value.myUserId ?: return
    viewModel.state.update { it.copy(preferredSeat = targetSeat) }
    val result = viewModel.repo.moveToSeat(viewModel.roomId, userId, targetSeat)
    viewModel.setResult(result, "Moved to seat $targetSeat")
    viewModel.refreshSeatLayout()
}
