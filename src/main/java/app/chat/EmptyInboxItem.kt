/*
 * Shows the empty-inbox placeholder: a chat icon, a heading and a hint to start a conversation.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.ui.components.EmptyState
import app.ui.DividerColor

@Composable
internal fun InboxEmptyState() {
    EmptyState(
        DividerColor.chatIcon(),
        "Your inbox is quiet 💬",
        "Say hi to a host from their profile and start the conversation.",
    )
}
