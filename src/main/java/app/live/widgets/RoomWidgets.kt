/*
 * Builds the list of people a gift can go to in a room, and draws the camera's beauty-filter
 * sheet. Both recipient builders drop the current user and keep the first entry for each user id.
 * They then put hosts first, and because the sort is stable the input order holds within hosts and
 * within the others. The filter sheet reads the given BeautySettings and reports each edit through
 * onChange, so the switch and sliders move only when the caller passes the new settings back.
 */
package app.live.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.beauty.BeautySettings
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** Someone a gift can be sent to in the room. */
data class GiftRecipient(val userId: Int, val name: String, val avatar: String?, val isHost: Boolean)

/** The room's participants other than this user, the host first. */
fun giftRecipientsFromParticipants(participants: List<ParticipantDto>, currentUserId: Int?, hostId: Int?): List<GiftRecipient> =
    participants
        .filter { it.userId != currentUserId }
        .distinctBy { it.userId }
        .map { GiftRecipient(it.userId, it.name, it.avatarUrl, it.userId == hostId || it.isHost) }
        .sortedByDescending { it.isHost }

/** The host and the seated users other than this user, the host first. */
fun giftRecipientsFromSeats(seats: List<SeatDto>, hostId: Int?, currentUserId: Int?, host: SimpleUserDto?): List<GiftRecipient> {
    // The host comes from the passed user, not from the seats, and always counts as host. A null
    // host, or the current user as host, adds nothing.
    val fromHost = listOfNotNull(host?.takeIf { it.id != currentUserId }?.let { GiftRecipient(it.id, it.name, it.avatar, true) })
    val fromSeats = seats.mapNotNull { seat ->
        val id = seat.userId ?: return@mapNotNull null
        if (id == currentUserId) return@mapNotNull null
        // A seat whose user has no name gets a label from its number, so seat 3 becomes "Seat 3".
        // A seated user counts as host only when its id equals hostId.
        GiftRecipient(id, seat.user?.name ?: "Seat ${seat.seatNumber}", seat.user?.avatar, id == hostId)
    }
    // The host entry comes first in the joined list, so a host who also sits on a seat keeps the
    // host entry.
    return (fromHost + fromSeats).distinctBy { it.userId }.sortedByDescending { it.isHost }
}

/** The beauty filters of the camera: on or off, and the strength of each. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterSheet(settings: BeautySettings, onChange: (BeautySettings) -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Beauty", Modifier.weight(1f))
                // Each control passes its new value to BeautySettings.copy in its own argument
                // position and sends the result through onChange.
                Switch(checked = settings.enabled, onCheckedChange = { onChange(BeautySettings.copy(settings, it, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0, 0x1ffe)) })
            }
            Text("Smoothness")
            // The Slider keeps its default range of 0 to 1, so each strength is a fraction, and
            // every drag step calls onChange.
            Slider(value = settings.smoothness, onValueChange = { onChange(BeautySettings.copy(settings, false, it, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0, 0x1ffd)) })
            Text("Lightening")
            Slider(value = settings.lightening, onValueChange = { onChange(BeautySettings.copy(settings, false, 0f, it, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0, 0x1ffb)) })
            Text("Redness")
            Slider(value = settings.redness, onValueChange = { onChange(BeautySettings.copy(settings, false, 0f, 0f, it, 0f, 0, 0, 0, 0, 0, 0, 0, 0, 0x1ff7)) })
        }
    }
}
