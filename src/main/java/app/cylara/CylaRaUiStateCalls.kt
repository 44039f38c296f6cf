package app.cylara

import com.evmeto.live.data.remote.dto.SeatDto

// The getter forms (isHost(), canSpeak(), isOccupied()) under which the room's compiled pieces read
// these properties.
fun CylaRaUiState.isHost(): Boolean = isHost

fun CylaRaUiState.canSpeak(): Boolean = canSpeak

fun SeatDto.isOccupied(): Boolean = isOccupied
