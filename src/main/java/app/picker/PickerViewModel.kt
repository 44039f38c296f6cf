package app.picker

import app.live.room.LiveRoomViewModel

/** The live room view model, which places the user on a picked seat. */
typealias PickerViewModel = LiveRoomViewModel
