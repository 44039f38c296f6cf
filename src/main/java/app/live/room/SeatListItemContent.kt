/*
 * Renders one seat row by index. It looks up the seat and works out whether it is the current
 * user's: ids in seats mark speaking, ids in log mark muted. It passes these, the seat's user and
 * a click handler to SeatLayout.renderSeatContent.
 */
package app.live.room

import androidx.compose.runtime.Composable
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

private class SeatListItemContent(
    private val seatList: List<SeatDto>,
    private val myUserId: Int?,
    private val seats: List<Int>,
    private val log: Set<Int>,
    private val seatActions: AgoraEngine,
    private val seatClickHandler: (SeatDto) -> Unit,
    private val getUser: Map<Int, SimpleUserDto>
) {
        @Composable
        operator fun invoke(index: Int) {
            val seat = seatList[index]
            // Every flag needs a non-null userId, so an empty seat is never mine, even when
            // myUserId is null.
            val isMine = seat.userId != null && seat.userId == myUserId
            val isSpeaking = seat.userId != null && seat.userId in seats
            val isMuted = seat.userId != null && seat.userId in log
            SeatLayout.renderSeatContent(
                seatActions,
                seat,
                isMine = isMine,
                isSpeaking = isSpeaking,
                user = seat.userId?.let { getUser[it] },
                isMuted = isMuted,
                onClick = { seatClickHandler(seat) }
            )
        }
    }
