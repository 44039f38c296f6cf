/*
 * Turns a conversation into a label value by dispatching on kind: kinds 0 and 2 call peerOf, while
 * 1 and every other value call nameOf, each with the stored user id and state.
 */
package app.chat

import androidx.compose.runtime.State
import app.agency.nameOf
import app.agency.peerOf
import com.evmeto.live.data.remote.dto.ConversationDto

class ConversationLabelFunction(
    private val myUserId: Int?,
    private val state: State<ConversationsUiState>,
    private val kind: Int,
) : Function1<ConversationDto, Any?> {
    override fun invoke(p1: ConversationDto): Any? {
        return when (kind) {
            0 -> peerOf(myUserId, state, p1)
            1 -> nameOf(myUserId, state, p1)
            2 -> peerOf(myUserId, state, p1)
            else -> nameOf(myUserId, state, p1)
        }
    }
}
