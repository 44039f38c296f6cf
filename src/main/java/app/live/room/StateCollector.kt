/*
 * Feeds the view model's realtime event flow into a RoomEventHandler until collection ends.
 */
package app.live.room

class StateCollector(private val viewModel: RoomViewModel) {

    /**
     * Collect all realtime events.
     */
    suspend fun run() {
        viewModel.realtime.eventFlow
            .collect(RoomEventHandler(viewModel, 4))
    }

}
