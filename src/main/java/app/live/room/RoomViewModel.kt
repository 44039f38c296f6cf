package app.live.room

/** The live room's view model, under the name its compiled-form helpers use. */
typealias RoomViewModel = LiveRoomViewModel
