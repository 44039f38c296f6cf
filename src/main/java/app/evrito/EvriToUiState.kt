package app.evrito

import app.live.room.RoomChatLine
import app.live.ui.GiftAnimation
import com.evmeto.live.data.remote.dto.PkMatchDto

data class EvriToUiState(val match: PkMatchDto?,
                           val scoreA: Long, val scoreB: Long,
                           val secondsLeft: Int?, val status: String, val loading: Boolean,
                           val error: String?,
                           val myUserId: Int?, val pendingGift: GiftAnimation?,
                           val winnerId: Int?,
                           val finished: Boolean,
                           val toast: String?,
                           val secondaryRoomId: Int?,
                           val chat: List<RoomChatLine>,
                           val chatRoomId: Int?) {
    /** Before the match is loaded: no match, no scores, loading. */
    constructor() : this(null, 0L, 0L, null, "searching", true, null, null, null, null, false, null, null, emptyList(), null)
    /**
     * The 1L floor keeps a 0–0 match from dividing by
     * zero; for example, 30 and 10 give 30 / 40 = 0.75.
     */
    val scoreRatio get() = scoreA.toFloat() /
        (scoreA + scoreB).coerceAtLeast(1L)
    val isMyUserHost: Boolean
        get() {
            val id = myUserId
            // This check matters: without it, a null id would
            // equal the null host id of a missing match or host
            // and wrongly report true.
            if (id == null) return false
            // The user is a host when matching either side; a
            // null match falls through to false.
            if (match?.hostA?.id == id) return true
            return match?.hostB?.id == id
        }
    /** A host of the battle may end it while it runs: not once it is over or before it has started. */
    fun canEndBattle(): Boolean = isMyUserHost && !finished && status == "active"
}
