/*
 * Draws a one-to-one chat screen from ChatViewModel's uiState. The screen opens the conversation
 * for the given id and then shows one of three things: a loader, an error, or a message list with
 * an optional "Load older messages" row at the top. The draft text, the long-pressed message and
 * the report reason are kept as local Compose state. Send sets the view model's sending flag at
 * once and then launches SendMessage in viewModelScope. The long-press dialog either deletes an
 * own message or reports someone else's. renderMessageItem draws one bubble, and its run flags
 * come from the code that calls it.
 */
package app.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import com.evmeto.live.data.remote.dto.MessageDto
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontStyle
import app.ui.components.UserAvatar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object ChatComposables {
    /**
     * One conversation with [peerName]: its messages oldest-first (older pages on demand), kept
     * fresh by the view model's polling, and a field to send a text message.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderChatScreen(conversationId: Int, peerName: String, onBack: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
        // The State object is kept as well as the delegated value, because SendMessageJob takes
        // the State itself and can read the latest toast from it.
        val uiState = viewModel.uiState.collectAsState()
        val state by uiState
        val snackbar = remember { SnackbarHostState() }
        // The draft uses remember, not rememberSaveable, so typed text does not survive the
        // activity being recreated.
        var draft by remember { mutableStateOf("") }
        // When this is non-null, the action dialog further down is shown. Setting it back to null
        // closes the dialog.
        var picked by remember { mutableStateOf<MessageDto?>(null) }
        // The reason is cleared only on confirm. Dismissing with Cancel keeps the typed reason for
        // the next report dialog.
        var reason by remember { mutableStateOf("") }
        val listState = rememberLazyListState()
        // This is keyed on conversationId, so it runs once per id: recompositions do not reopen
        // the conversation, but a new id does.
        LaunchedEffect(conversationId) { viewModel.openConversation(conversationId) }
        // Shows each toast once, then clears it.
        LaunchedEffect(state.toast) { SendMessageJob(uiState, snackbar, viewModel) }
        // Follows the newest message.
        LaunchedEffect(state.messages.size) {
            // When older pages remain, the list's item 0 is the load button, which shifts every
            // message down by one. With 10 messages and a button, the last message sits at 9 + 1 =
            // 10. Loading an older page also changes the size, so this effect scrolls to the
            // bottom then too.
            if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.lastIndex + if (state.page < state.lastPage) 1 else 0)
        }
        Scaffold(
            topBar = { LiveScreenContent(peerName, onBack) },
            snackbarHost = { SnackbarHost(snackbar) },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // The error is copied into a local val because `state` is a delegated property,
                // which Kotlin will not smart-cast. The local copy lets `error` be passed as a
                // non-null String below.
                val error = state.error
                // The full-screen loader and error only replace the list while no messages exist.
                // Once messages are shown, a reload or an error leaves the list in place.
                if (state.loading && state.messages.isEmpty()) {
                    LoadingIndicator(Modifier.weight(1f))
                } else if (error != null && state.messages.isEmpty()) {
                    Text(error, Modifier.weight(1f).padding(24.dp), color = MaterialTheme.colorScheme.error)
                } else {
                    LazyColumn(
                        Modifier.weight(1f).fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // page < lastPage means older pages remain on the server side. Once they
                        // are equal, the button is gone.
                        if (state.page < state.lastPage) {
                            item {
                                // The button is disabled while a page is loading, so repeated taps
                                // cannot start overlapping loadOlder requests.
                                TextButton(onClick = viewModel::loadOlder, enabled = !state.loadingMore) { Text("Load older messages") }
                            }
                        }
                        // Keying by id keeps each row's identity when older messages are
                        // prepended. Ids must be unique within the list, because Compose lazy
                        // lists reject duplicate keys.
                        items(state.messages, key = { it.id }) { msg ->
                            val mine = msg.senderId == state.myUserId
                            // A long press offers deleting one's own message or reporting the other's.
                            val pressable = if (msg.deleted) Modifier else Modifier.combinedClickable(onLongClick = { picked = msg }) {}
                            // Own messages line up on the right edge and the peer's on the left,
                            // based on whether senderId matches myUserId.
                            Column(pressable.fillMaxWidth(), horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
                                // A message with a null body shows as empty text. A deleted
                                // message shows a fixed placeholder instead of its body.
                                Text(if (msg.deleted) "Message deleted" else msg.body.orEmpty())
                                // The timestamp is shown as the raw string it arrives as, and the
                                // line is omitted when it is null.
                                msg.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            }
                        }
                    }
                }
                renderMessageInput(draft, { draft = it }, state.sending) {
                    // The text is captured before the draft is cleared, so the request carries
                    // what was typed and not the empty string.
                    val text = draft
                    draft = ""
                    // sending is set synchronously, before the coroutine starts, so the Send
                    // button (isBlocked) turns off on this same frame and a second tap cannot send
                    // twice.
                    viewModel.state.update { it.copy(sending = true) }
                    // The send runs in viewModelScope and not in the composition's scope, so it
                    // keeps going if the screen leaves composition.
                    viewModel.viewModelScope.launch { SendMessage(viewModel, text)() }
                }
            }
        }
        picked?.let { msg ->
            val mine = msg.senderId == state.myUserId
            // One dialog serves both actions. For an own message it confirms a delete with no
            // input. For another user's message it asks for a reason, and Report stays disabled
            // until that reason is non-blank.
            AlertDialog(
                onDismissRequest = { picked = null },
                title = { Text(if (mine) "Delete this message?" else "Report this message") },
                text = { if (!mine) OutlinedTextField(reason, { reason = it }, label = { Text("Reason") }) },
                confirmButton = {
                    TextButton(
                        onClick = {
                            picked = null
                            if (mine) viewModel.deleteMessage(msg.id)
                            else viewModel.viewModelScope.launch { SendReport(viewModel, msg.id, reason)() }
                            reason = ""
                        },
                        enabled = mine || reason.isNotBlank(),
                    ) { Text(if (mine) "Delete" else "Report") }
                },
                dismissButton = { TextButton({ picked = null }) { Text("Cancel") } },
            )
        }
    }

    /** The chat's field ([text], typed into [onTextChange]) and Send, which runs [onSend]; Send is off while [isBlocked] or the field is blank. */
    @JvmStatic
    @Composable
    fun renderMessageInput(text: String, onTextChange: (String) -> Unit, isBlocked: Boolean, onSend: () -> Unit) {
        // The field takes all the width the Send button leaves, and the two are centred on one
        // line.
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(text, onTextChange, Modifier.weight(1f), placeholder = { Text("Message") })
            // isNotBlank rejects text made only of whitespace, so "   " cannot be sent.
            TextButton(onClick = onSend, enabled = !isBlocked && text.isNotBlank()) { Text("Send") }
        }
    }

    /**
     * One chat bubble: [mine] ones on the right, the peer's on the left with the peer's [avatar] beside
     * the last bubble of a run. The corners facing the sender's side are rounded less inside a run
     * ([startOfRun], [endOfRun]), and runs are spaced apart. A long press on an own, not yet deleted
     * message runs [onLongPress] (the delete prompt).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun renderMessageItem(
        message: MessageDto,
        mine: Boolean,
        avatar: String?,
        startOfRun: Boolean,
        endOfRun: Boolean,
        onLongPress: () -> Unit,
    ) {
        // The corner radii are given as topStart, topEnd, bottomEnd, bottomStart. Only the corners
        // on the sender's side shrink to `small`.
        val big = 16.dp
        val small = 4.dp
        val shape = if (mine) {
            // For an own bubble in the middle of a run, the corners are (16, 4, 4, 16). The first
            // bubble keeps a round top-right corner and the last keeps a round bottom-right
            // corner, and a lone bubble is fully round.
            RoundedCornerShape(big, if (startOfRun) big else small, if (endOfRun) big else small, big)
        } else {
            // This mirrors the own-bubble case on the left side. A middle peer bubble gets (4, 16,
            // 16, 4).
            RoundedCornerShape(if (startOfRun) big else small, big, big, if (endOfRun) big else small)
        }
        // The top gap is 8 dp at the start of a run and 2 dp inside one, so runs read as groups.
        // Bottom alignment keeps the avatar level with the last bubble.
        Row(
            Modifier.fillMaxWidth().padding(top = if (startOfRun) 8.dp else 2.dp),
            horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            if (!mine) {
                // The avatar stands beside the last bubble only; the others keep its space free.
                if (endOfRun) UserAvatar(avatar, 28.dp, showBorder = false) else Spacer(Modifier.size(28.dp))
                Spacer(Modifier.width(6.dp))
            }
            // A long press is disabled for the peer's messages and for already deleted ones, so
            // onLongPress only fires on own, live messages.
            val canDelete = mine && !message.deleted
            // The modifier order matters here. The width cap and background come first, so the
            // coloured shape wraps the text. The clickable sits inside that shape, and the padding
            // comes last, so the text is inset within the bubble.
            Text(
                if (message.deleted) "Message deleted" else message.body.orEmpty(),
                modifier = Modifier
                    .widthIn(max = 260.dp)
                    .background(
                        if (mine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                        shape,
                    )
                    .combinedClickable(enabled = canDelete, onLongClick = onLongPress, onClick = {})
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = if (mine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontStyle = if (message.deleted) FontStyle.Italic else null,
            )
        }
    }
}
