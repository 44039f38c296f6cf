/*
 * Composable that builds a peer lookup and a name lookup for one peer section and passes them,
 * with the peers and click handler, to renderPeerSection. kind 0 selects label kinds 0 and 1; any
 * other kind selects 2 and 3.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.peers.renderPeerSection
import com.evmeto.live.data.remote.dto.ConversationDto

class PeerSectionContent(
    private val peers: List<ConversationDto>,
    private val myUserId: Int?,
    private val state: State<ConversationsUiState>,
    private val itemClick: (ConversationDto) -> Unit,
    private val kind: Int,
) {
    @Composable
    fun invoke() {
        // Each lookup is remembered with myUserId and the state object as keys, so it is rebuilt
        // only when either changes; the lookup reads the state's value when called, so it sees
        // current data without being recreated.
        val peerLookup: (ConversationDto) -> Any?
        val nameLookup: (ConversationDto) -> Any?
        if (kind == 0) {
            peerLookup = remember(myUserId, state) { ConversationLabelFunction(myUserId, state, 0) }
            nameLookup = remember(myUserId, state) { ConversationLabelFunction(myUserId, state, 1) }
        } else {
            peerLookup = remember(myUserId, state) { ConversationLabelFunction(myUserId, state, 2) }
            nameLookup = remember(myUserId, state) { ConversationLabelFunction(myUserId, state, 3) }
        }
        renderPeerSection(peers, peerLookup, nameLookup, myUserId, itemClick)
    }
}
