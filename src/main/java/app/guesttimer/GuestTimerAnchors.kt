package app.guesttimer

import com.evmeto.live.data.remote.dto.GuestTimerDto

/** One guest timer from a room event, as the list that updateGuestTimers anchors to the time it came. */
fun GuestTimerDto.toGuestTimerAnchors(): List<GuestTimerDto> = listOf(this)
