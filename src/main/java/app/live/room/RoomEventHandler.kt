/*
 * RoomEventHandler turns each emitted value into room state, choosing the handling by `kind`: kind
 * 0 treats the value as a room id and ends the live, kind 1 turns host rewards into a toast, kinds
 * 2 and 3 trigger a seat sync or an immediate poll, and any other kind reads a RealtimeEvent for
 * this room's channel. All changes go through the view model's `_uiState` with `update`, so each
 * change is applied to the latest state. Events may also drive the RTC controller and start or
 * stop the LiveStreamService broadcast, and many of them end with `launchRefresh`.
 */
package app.live.room

import androidx.lifecycle.viewModelScope
import app.beauty.RealtimeEvent
import app.beauty.RoomEvents
import app.dispatch.GameSelectRow
import com.evmeto.live.data.realtime.LiveStreamService
import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collects values from the live-stream service flows and the realtime room events into room state.
 * [kind] selects which kind of value this collector handles.
 */
class RoomEventHandler(
    private val state: LiveRoomViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // A non-Int value throws here. The `roomId != 0` check means nothing is ended while
            // the room id is still 0, even when 0 is emitted.
            0 -> if (value as Int == state.roomId && state.roomId != 0) state.endLive()
            // The coins are summed over the list: rewards of 5 and 10 give the toast "+15 coins".
            // An empty list or a total of 0 leaves the state unchanged.
            1 -> (value as List<HostRewardDto>).sumOf { it.coins }
                .takeIf { it > 0 }
                ?.let { coins ->
                    state._uiState.update { it.copy(toast = "Reward earned: +${coins} coins") }
                }
            2 -> state.syncSeatUsers()
            // `syncController` is nullable, so no poll happens when it is absent.
            3 -> state.syncController?.pollNow()
            else -> {
                // With any other kind, a value that is not a RealtimeEvent throws here.
                val event = value as RealtimeEvent

                // Only events of this room's channel are handled.
                if (event.channel != RoomEvents.roomEventName(state.roomId)) return

                val s = ""
                val payload = event.payload
                // Both helpers give nullable results, and each branch below either skips or falls
                // back when a key yields null.
                fun str(key: String): String? = LiveRoomViewModel.stringField(payload, key)
                fun int(key: String): Int? = LiveRoomViewModel.intField(payload, key)
                val stateFlow = state._uiState
                val rtc = state.rtcController

                when (event.name) {
                    "gift.sent" -> {
                        val gift = GameSelectRow.parseGiftEvent(payload)

                        // Gifts the current user sent are skipped. A gift with a null sender is
                        // still appended.
                        if (gift.senderId != null && gift.senderId == stateFlow.value.myUserId) return
                        state.appendGift(gift)
                    }
                    "viewer.joined" -> {
                        stateFlow.update {
                            // The server's count wins when present. Otherwise the count goes up by
                            // one locally, e.g. from 7 to 8.
                            it.copy(viewerCount = int("viewer_count") ?: (it.viewerCount + 1))
                        }
                        str("username")?.let { uname ->
                            state.lastSeenTime += 1L
                            // Incrementing and then negating gives each join its own negative id:
                            // the first join gets -1, the next -2.
                            val id = -state.lastSeenTime
                            // A missing "user_id" becomes 0.
                            val user = SimpleUserDto(
                                id = int("user_id") ?: 0,
                                username = uname,
                                avatar = str("avatar"),
                                displayName = str("display_name"),
                                stageName = str("stage_name"),
                            )
                            state.viewModelScope.launch { JoinRoomRequest(state, id, user) }
                        }
                    }
                    "viewer.left" -> stateFlow.update {
                        // Without a server count, the count goes down by one and is clamped at 0.
                        // A count of 0 would give -1, which is stored as 0.
                        val next = int("viewer_count") ?: (it.viewerCount - 1)
                        it.copy(viewerCount = if (next < 0) 0 else next)
                    }

                    "guest.requested", "hand.raised" -> int("user_id")?.let { uid ->
                        val raised = RaisedHand(
                            userId = uid,
                            username = str("username") ?: s,
                            avatar = str("avatar"),
                        )
                        // The new hand goes to the front of the list, and any earlier entry for
                        // the same user is dropped, so repeated requests do not duplicate. Only
                        // the host gets the flash.
                        state.guestIds.add(uid)
                        stateFlow.update { ui ->
                            ui.copy(
                                raisedHands = listOf(raised) + ui.raisedHands.filter { it.userId != uid },
                                handFlash = if (ui.isHost) HandFlash(raised) else ui.handFlash,
                            )
                        }
                    }
                    "seat.updated", "seat.moved" -> state.launchRefresh()
                    "seat.locked", "seat.unlocked" -> state.launchRefresh()
                    "seat.muted" -> {
                        val seatNumber = int("seat_number")
                        // `toBooleanStrictOrNull` accepts only the exact strings "true" and
                        // "false", so the mute change is skipped for any other value.
                        val isMuted = str("is_muted")?.toBooleanStrictOrNull()
                        if (seatNumber != null && isMuted != null) {
                            stateFlow.update { ui ->
                                ui.copy(
                                    seats = ui.seats.map {
                                        if (it.seatNumber == seatNumber) it.copy(isMuted = isMuted) else it
                                    },
                                )
                            }
                        }
                    }
                    "seat.video_toggled" -> {
                        val userId = int("user_id")
                        // This test is looser than the strict parse used for "is_muted": any
                        // string form containing "true" counts as disabled.
                        val disabled = payload["is_video_disabled"]?.toString()
                            ?.contains("true") == true
                        if (userId == stateFlow.value.myUserId) {
                            rtc.setLocalVideoEnabled(!disabled)
                        }
                        state.launchRefresh()
                    }

                    "stage.spotlight" -> stateFlow.update {
                        // A missing key sets the spotlight to null.
                        it.copy(spotlightUserId = int("spotlight_user_id"))
                    }
                    "publishing.changed" -> {
                        str("is_publishing")?.toBooleanStrictOrNull()?.let { published ->
                            stateFlow.update { it.copy(isPublishing = published) }
                        }
                    }

                    "guest.rejected" -> {
                        // When "user_id" is missing, the filter keeps every raised hand.
                        int("user_id").let { rejectedId ->
                            stateFlow.update { ui ->
                                ui.copy(raisedHands = ui.raisedHands.filter { rejectedId == null || it.userId != rejectedId })
                            }
                            if (rejectedId == stateFlow.value.myUserId) stateFlow.update { it.copy(guestRequested = false, toast = "The host declined your request") }
                        }
                        state.launchRefresh()
                    }
                    "speaker.removed" -> {
                        // The refresh is launched before the local stage teardown below.
                        state.launchRefresh()
                        if (int("user_id") == stateFlow.value.myUserId) {
                            rtc.stopBroadcasting()
                            stateFlow.update { it.copy(onStage = false) }
                            // Only a non-host stops the foreground broadcast here.
                            if (!stateFlow.value.isHost) LiveStreamService.stopBroadcast(state.context)
                        }
                    }
                    "guest.removed" -> {
                        if (int("user_id") == stateFlow.value.myUserId) {
                            rtc.stopBroadcasting()
                            stateFlow.update { it.copy(guestRequested = false, onStage = false, toast = "You left the stage") }
                        }
                        state.launchRefresh()
                    }
                    "guest.accepted", "speaker.approved" -> {
                        int("user_id").let { approvedId ->
                            stateFlow.update { ui ->
                                ui.copy(raisedHands = ui.raisedHands.filter { approvedId == null || it.userId != approvedId })
                            }
                            state.launchRefresh()
                            if (approvedId == stateFlow.value.myUserId) {
                                // Without "rtc_token", an approval of the current user only trims
                                // the list and refreshes. It does not put them on stage.
                                str("rtc_token")?.let { token ->
                                    rtc.startBroadcasting(token, enableVideo = true)
                                    stateFlow.update { it.copy(guestRequested = false, onStage = true, toast = "You are on stage") }
                                    val roomId = state.roomId
                                    // A missing room or title starts the broadcast with an empty
                                    // title.
                                    val title = stateFlow.value.room?.title ?: ""
                                    LiveStreamService.startBroadcast(state.context, roomId, title, isVideo = true, fromStage = true)
                                }
                            }
                        }
                    }
                    "user.kicked" -> {
                        if (int("user_id") == stateFlow.value.myUserId) {
                            // Resources are released before the kicked flag is set.
                            state.releaseResources()
                            stateFlow.update { it.copy(kicked = true) }
                        }
                    }
                    "room.ended" -> state.endLive()
                }
            }
        }
    }
}
