package app.live.room

/**
 * Forwards a route to next unless streaming, when it only shows a status message instead.
 */
class RouteGuard(
    private val isStreaming: Boolean,
    private val viewModel: LiveRoomViewModel,
    private val next: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(route: String) {
        if (isStreaming) viewModel.setStatusMessage("End your stream to open that") else next(route)
    }
}
