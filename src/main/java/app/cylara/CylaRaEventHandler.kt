/*
 * Applies items from a collected flow to a CylaRaViewModel. When kind is 0, every emission only
 * calls startHeartbeat. For any other kind, each value is cast to RealtimeEvent and dropped unless
 * it belongs to this room's channel. The JSON payload is then turned into changes to the view
 * model's uiState, chat list, RTC broadcasting, foreground service and gift overlay, chosen by the
 * event name. Most handlers read fields through CylaRaViewModel.parseIntField and
 * parseStringField, and they return early when a required field is absent.
 */
package app.cylara

import android.util.Log
import app.beauty.RealtimeEvent
import app.beauty.RoomEvents
import app.gifts.toGiftAnimation
import app.guesttimer.toGuestTimerAnchors
import app.live.room.ChatMessage
import app.live.room.RaisedHand
import com.evmeto.live.data.realtime.LiveStreamService
import com.evmeto.live.data.remote.dto.GuestTimerDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.viewModelScope

/**
 * Any kind other than 0 puts the handler in event mode.
 */
class CylaRaEventHandler(
    private val viewModel: CylaRaViewModel,
    private val kind: Int,
) : FlowCollector<Any> {
    /**
     * In mode 0 the emitted value is never read, so the upstream flow only serves as a tick
     * source.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> viewModel.startHeartbeat()
            else -> {
                val event = value as RealtimeEvent
                // This filter runs before everything else, so another room's events cannot even
                // update guest timers.
                if (event.channel != RoomEvents.roomEventName(viewModel.roomId)) return

                val payload = event.payload

                (payload["guest_timer"] as? JsonObject)?.let { timerJson ->
                    runCatching { CylaRaViewModel.json.decodeFromJsonElement(GuestTimerDto.serializer(), timerJson) }
                        .getOrNull()
                        ?.let { viewModel.updateGuestTimers(it.toGuestTimerAnchors(), false) }
                }

                // Each state.update recomputes from the current value, so concurrent updates from
                // several branches are not lost.
                val state = viewModel.uiState

                when (event.name) {
                    "seat.joined" -> {
                        // Both fields are required; if either is missing or unparsable, the whole
                        // event is ignored.
                        val userId = CylaRaViewModel.parseIntField(payload, "user_id") ?: return
                        val seatNumber = CylaRaViewModel.parseIntField(payload, "seat_number") ?: return

                        // Only userId is set here; the seat's user object is left as it was. If no
                        // seat number matches, the seats list stays the same.
                        state.update { current ->
                            current.copy(
                                seats = current.seats.map { seat ->
                                    if (seat.seatNumber == seatNumber) seat.copy(userId = userId) else seat
                                }
                            )
                        }
                    }
                    "seat.updated",
                    "seat.locked",
                    "seat.unlocked",
                    "seat.moved" -> viewModel.startHeartbeat()
                    "chat.message" -> {
                        val senderId = CylaRaViewModel.parseIntField(payload, "user_id")
                        // message_id takes priority over id; the chosen Int is widened to Long so
                        // it can be compared with ChatMessage.messageId.
                        val messageId = CylaRaViewModel.parseIntField(payload, "message_id")?.toLong()
                            ?: CylaRaViewModel.parseIntField(payload, "id")?.toLong()
                        val text = CylaRaViewModel.parseStringField(payload, "message") ?: ""

                        // Duplicates are only detected for messages that carry a server id;
                        // locally numbered messages are never matched.
                        val isDup = messageId != null && state.value.chat.any { it.messageId == messageId }
                        // A sender equal to myUserId is skipped. If both values are null they
                        // compare equal, so a message without user_id is also dropped while the
                        // own id is unknown.
                        if (text.isNotBlank() && senderId != state.value.myUserId && !isDup) {
                            val sender = SimpleUserDto(
                                id = senderId ?: 0,
                                username = CylaRaViewModel.parseStringField(payload, "username") ?: "",
                                avatar = CylaRaViewModel.parseStringField(payload, "avatar"),
                                displayName = CylaRaViewModel.parseStringField(payload, "display_name"),
                                stageName = CylaRaViewModel.parseStringField(payload, "stage_name"),
                            )
                            // Messages without a server id get a negative local id.
                            val id = messageId ?: -(++viewModel.localMessageCounter)
                            // Any one of four signals marks a system message. A missing user_id
                            // becomes id 0 in the sender DTO but does not count as senderId == 0
                            // here.
                            val isSystemMessage = (CylaRaViewModel.parseStringField(payload, "is_system") == "true") ||
                                (CylaRaViewModel.parseStringField(payload, "type") == "system") ||
                                senderId == 0 ||
                                (payload["user"] as? JsonObject)?.get("id")?.jsonPrimitive?.content == "0"
                            // The message is added in a new coroutine, so emit returns without
                            // waiting for addChatMessage.
                            viewModel.viewModelScope.launch {
                                viewModel.addChatMessage(ChatMessage(id, sender, text, isSystemMessage))
                            }
                        }
                    }
                    "speaker.approved" -> {
                        // user_id is required, but seat_number is optional; without it only the
                        // self-promotion branch can run.
                        val userId = CylaRaViewModel.parseIntField(payload, "user_id") ?: return
                        val seatNumber = CylaRaViewModel.parseIntField(payload, "seat_number")
                        val me = state.value.myUserId
                        // Only the approved user starts publishing audio; other clients just see
                        // the seat change below.
                        if (me != null && userId == me) {
                            val rtcToken = CylaRaViewModel.parseStringField(payload, "rtc_token")
                            viewModel.rtcClient.startBroadcasting(rtcToken, muted = false)
                            // handRaised is cleared, but the raisedHands list is not changed by
                            // this event.
                            state.update { it.copy(role = "speaker", handRaised = false) }
                            // The foreground service is started as audio-only, with an empty title
                            // when no room is loaded.
                            LiveStreamService.startBroadcast(
                                viewModel.appContext,
                                viewModel.roomId,
                                state.value.room?.title ?: "",
                                isVideo = false,
                            )
                        }
                        // The seat assignment applies to every client, whether or not the approved
                        // user is this one.
                        if (seatNumber != null) {
                            state.update { current ->
                                current.copy(
                                    seats = current.seats.map { seat ->
                                        if (seat.seatNumber == seatNumber) seat.copy(userId = userId) else seat
                                    }
                                )
                            }
                        }
                    }
                    "speaker.removed" -> {
                        val userId = CylaRaViewModel.parseIntField(payload, "user_id") ?: return
                        val me = state.value.myUserId
                        if (me != null && userId == me) {
                            viewModel.rtcClient.stopBroadcasting()
                            state.update { it.copy(role = "listener") }
                            // A host who loses the speaker role keeps the broadcast service
                            // running.
                            if (!state.value.isHost) {
                                LiveStreamService.stopBroadcast(viewModel.appContext)
                            }
                        }
                        // Seats are cleared by user, not by seat number, so every seat holding
                        // this userId loses both userId and user.
                        state.update { current ->
                            current.copy(
                                seats = current.seats.map { seat ->
                                    if (seat.userId == userId) seat.copy(userId = null, user = null) else seat
                                }
                            )
                        }
                    }
                    "seat.muted" -> {
                        val seatNumber = CylaRaViewModel.parseIntField(payload, "seat_number") ?: return
                        // The strict parse accepts only the exact strings "true" and "false";
                        // values such as "1" or "TRUE" make the event a no-op.
                        val isMuted = CylaRaViewModel.parseStringField(payload, "is_muted")?.toBooleanStrictOrNull()
                            ?: return
                        state.update { current ->
                            current.copy(
                                seats = current.seats.map { seat ->
                                    if (seat.seatNumber == seatNumber) seat.copy(isMuted = isMuted) else seat
                                }
                            )
                        }
                    }
                    "user.kicked" -> {
                        val userId = CylaRaViewModel.parseIntField(payload, "user_id") ?: return
                        // When myUserId is null, the comparison with the Int userId is always
                        // unequal, so kick events are ignored until the own id is known.
                        if (userId != state.value.myUserId) return
                        Log.w("CylaRaVM", "kicked from room ${viewModel.roomId}: $payload")
                        // Resources are released before the kicked flag is published, so observers
                        // of the flag see an already torn-down session.
                        viewModel.releaseResources()
                        state.update { it.copy(kicked = true) }
                    }
                    "viewer.joined" -> {
                        val count = CylaRaViewModel.parseIntField(payload, "viewer_count")
                        // A server-sent viewer_count replaces the local count. Without one, the
                        // count is incremented: 5 becomes 6.
                        state.update { it.copy(listenerCount = count ?: (it.listenerCount + 1)) }
                        val username = CylaRaViewModel.parseStringField(payload, "username")
                        // A join entry is posted to chat only when a username is present. It has
                        // null text and type user_join.
                        if (username != null) {
                            val user = SimpleUserDto(
                                id = CylaRaViewModel.parseIntField(payload, "user_id") ?: 0,
                                username = username,
                                avatar = CylaRaViewModel.parseStringField(payload, "avatar"),
                                displayName = CylaRaViewModel.parseStringField(payload, "display_name"),
                                stageName = CylaRaViewModel.parseStringField(payload, "stage_name"),
                            )
                            // This shares the counter with chat messages: counter 3 becomes 4 and
                            // the entry gets id -4, so local ids stay distinct.
                            val id = -(++viewModel.localMessageCounter)
                            viewModel.viewModelScope.launch { viewModel.addChatMessage(ChatMessage(id, user, null, isSystem = false, type = "user_join")) }
                        }
                    }
                    "viewer.left" -> {
                        val count = CylaRaViewModel.parseIntField(payload, "viewer_count")
                        // The clamp covers both the local decrement (0 becomes -1, then 0) and a
                        // negative server count.
                        state.update { it.copy(listenerCount = (count ?: (it.listenerCount - 1)).coerceAtLeast(0)) }
                    }
                    "hand.raised" -> {
                        val userId = CylaRaViewModel.parseIntField(payload, "user_id")
                        if (userId != null) {
                            // The raising user moves to the front and any earlier entry of theirs
                            // is dropped: with [B, A], A raising gives [A, B].
                            state.update { current ->
                                current.copy(
                                    raisedHands = listOf(
                                        RaisedHand(
                                            userId = userId,
                                            username = CylaRaViewModel.parseStringField(payload, "username") ?: "",
                                            avatar = CylaRaViewModel.parseStringField(payload, "avatar"),
                                        )
                                    ) + current.raisedHands.filter { it.userId != userId }
                                )
                            }
                        }
                    }
                    "room.ended" -> viewModel.closeRoom("room.ended event: $payload")
                    "gift.sent" -> {
                        val overlay = payload.toGiftAnimation()
                        // Gifts with no sender are shown; only gifts whose sender equals myUserId
                        // are left out of the overlay.
                        if (overlay.senderId == null || overlay.senderId != state.value.myUserId) {
                            viewModel.updateOverlay(overlay)
                        }
                        // pollNow runs for every gift, including the user's own, whenever an RTC
                        // connection exists.
                        viewModel.rtcConnection?.pollNow()
                    }
                }
            }
        }
    }
}
