package app.live.room

/** The live room's UI state, under the name the room screen's effects use. */
typealias LiveUiState = LiveRoomUiState
