/*
 * Adds one SeatListItemContent cell per seat to a lazy grid: an instance stands in for a
 * LazyGridScope lambda, and every cell gets the same shared room data and click callback.
 */
package app.live.room

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.beauty.AgoraEngine
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** Content of the seat grid: one cell per seat. */
class LiveGridContent(
    private val seats: ArrayList<SeatDto>,
    private val spotlightUserId: Int?,
    private val participants: List<LiveParticipant>,
    private val speakingUserIds: Set<Int>,
    private val engine: AgoraEngine,
    private val onSeatClick: (SeatDto) -> Unit,
    private val guestProfiles: Map<Int, SimpleUserDto>,
) : (LazyGridScope) -> Unit {
    /**
     * Runs when the grid builds its content, as the body of this function value.
     */
    override fun invoke(scope: LazyGridScope) {
        // Each cell's key is its seatNumber, so seat numbers must be unique within the list,
        // because the lazy grid rejects duplicate keys.
        scope.items(seats, key = { it.seatNumber }) { seat ->
            SeatListItemContent(
                seat, spotlightUserId, participants, speakingUserIds, engine, onSeatClick, guestProfiles
            )
        }
    }
}
