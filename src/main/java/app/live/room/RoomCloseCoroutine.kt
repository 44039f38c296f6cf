package app.live.room

class RoomCloseCoroutine(
    private val viewModel: LiveRoomViewModel,
    private val canTap: Boolean,
) {
    suspend fun mapKnownFields() {
        viewModel.repo.lockAll(viewModel.roomId, canTap)
        // The refresh starts only after lockAll returns. If lockAll throws, no refresh is
        // launched.
        viewModel.launchRefresh()
    }
}
