package app.roomui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** The room's members as a row of small avatars; a tap on one runs [onMemberClick] with that member. */
@Composable
fun MemberAvatarsRow(members: List<SimpleUserDto>, onMemberClick: (SimpleUserDto) -> Unit, modifier: Modifier = Modifier) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy((-6).dp)) {
        items(members, key = { it.id }) { user ->
            UserAvatar(user.avatar, 28.dp, vipFrame = user.vipFrame, onClick = { onMemberClick(user) })
        }
    }
}

/** Everyone in the room, the host marked and "You" for oneself; a tap runs [onUserClick] with that user. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnlineUsersSheet(
    users: List<SimpleUserDto>,
    hostId: Int?,
    myUserId: Int?,
    onDismiss: () -> Unit,
    onUserClick: (SimpleUserDto) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("In the room (${users.size})", style = MaterialTheme.typography.titleMedium)
            if (users.isEmpty()) Text("Nobody else is here yet", color = Color.Gray)
            for (user in users) {
                Row(
                    Modifier.fillMaxWidth().clickable { onUserClick(user) }.padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    UserAvatar(user.avatar, 36.dp, vipFrame = user.vipFrame)
                    Spacer(Modifier.width(10.dp))
                    Text(user.name.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    when (user.id) {
                        hostId -> Text("Host", color = MaterialTheme.colorScheme.primary)
                        myUserId -> Text("You", color = Color.Gray)
                    }
                }
            }
        }
    }
}

/** The reasons a room can be reported for. */
val ReportReasons = listOf("Spam", "Harassment", "Nudity or sexual content", "Violence", "Other")

/** Picks a reason (and optional details) to report the room; Report runs [onSubmit] with them. */
@Composable
fun ReportRoomDialog(onDismiss: () -> Unit, onSubmit: (String, String?) -> Unit) {
    var reason by remember { mutableStateOf(ReportReasons.first()) }
    var details by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Report this room") },
        text = {
            Column {
                for (option in ReportReasons) {
                    Row(
                        Modifier.fillMaxWidth().selectable(reason == option) { reason = option },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = reason == option, onClick = { reason = option })
                        Text(option)
                    }
                }
                OutlinedTextField(details, { details = it }, placeholder = { Text("Details (optional)") })
            }
        },
        confirmButton = { TextButton(onClick = { onSubmit(reason, details.takeIf { it.isNotBlank() }) }) { Text("Report") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
