package app.live.room

import com.evmeto.live.data.realtime.LiveStreamService

/**
 * Collects the live-stream service's room flow into a [RoomEventHandler] of kind 0.
 */
class EventCollectorJob(private val viewModel: LiveRoomViewModel) {

    suspend fun run() {
        // Kind 0 treats each value as a room id and ends the live on a match.
        LiveStreamService.commandEventsFlow.collect(RoomEventHandler(viewModel, 0))
    }
}
